/*
 * Posted with the stream's start and end times plus their formatted labels; it writes them into
 * the controls of whichever orientation is showing.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.content.res.Configuration;

import com.mm.Api.Time;

/**
 * Shows the times the player gives for the whole stream: the current orientation's labels get the
 * start and end, and its seek bar spans them in seconds.
 */
class FileTimeUpdateTask implements Runnable {
    final PlaybackPlayerListener listener;
    private final Time end;
    private final Time start;
    private final String endText;
    private final String startText;
    /**
     * The constructor takes end before start, and endText before startText, so callers must pass
     * them in that order.
     */
    FileTimeUpdateTask(PlaybackPlayerListener l, Time end, Time start, String endText, String startText) {
        this.listener = l; this.end = end; this.start = start; this.endText = endText; this.startText = startText;
    }
    @Override
    public void run() {
        MediaPlayBackFragment fragment = listener.fragment;
        // A posted task can run after the fragment has left its activity, when getActivity() would
        // be null, so it then does nothing.
        if (!fragment.isAdded()) return;
        // Whole seconds between the two times: start 10:00:00 and end 10:30:00 give 1800, so each
        // seek bar step is one second.
        int length = (int) (end.toSeconds() - start.toSeconds());
        if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fragment.landscapeStartTime.setText(startText); fragment.landscapeEndTime.setText(endText);
            fragment.landscapeSeekBar.setMax(length);
        } else if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            fragment.portraitStartTime.setText(startText); fragment.portraitEndTime.setText(endText);
            fragment.portraitSeekBar.setMax(length);
        }
    }
}
