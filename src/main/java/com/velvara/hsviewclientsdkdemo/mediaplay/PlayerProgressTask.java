package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.content.res.Configuration;

import com.mm.Api.Time;

/**
 * Shows the play position the player reported: the current orientation's seek bar moves to
 * savedProgress, and its start label shows the position's time, kept for a rotation while the
 * record plays.
 */
class PlayerProgressTask implements Runnable {
    final PlaybackPlayerListener listener;
    // the position in seconds, the value of the reported time
    private final long seconds;
    PlayerProgressTask(PlaybackPlayerListener l, Time time, long seconds) { this.listener = l; this.seconds = seconds; }
    @Override
    public void run() {
        MediaPlayBackFragment fragment = listener.fragment;
        if (!fragment.isAdded()) return;
        fragment.isSeeking = true;
        fragment.savedTimeText = fragment.formatTime(seconds * 1000L);
        if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fragment.landscapeSeekBar.setProgress(fragment.savedProgress);
            fragment.landscapeStartTime.setText(fragment.savedTimeText);
        } else if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            fragment.portraitSeekBar.setProgress(fragment.savedProgress);
            fragment.portraitStartTime.setText(fragment.savedTimeText);
        }
    }
}
