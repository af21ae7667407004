/*
 * Shows the current file position. It stores the position as endTime, turns it into seek bar
 * progress relative to seekBase, and writes it into the current orientation's start-time label and
 * seek bar.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.content.res.Configuration;

import com.mm.Api.Time;

class PlayerTimeTask implements Runnable {
    final FilePlayerListener listener;
    // current playback position reported by the SDK
    private final Time time;
    PlayerTimeTask(FilePlayerListener l, Time t) { this.listener = l; this.time = t; }
    @Override
    public void run() {
        listener.fragment.endTime = time;
        // Example: a seekBase of 36000 and a time of 36045 s give progress 45, which fits a bar
        // whose max is end minus start.
        listener.fragment.progress = (int)(time.toSeconds() - listener.fragment.seekBase);
        if (listener.fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            listener.fragment.landscapeStartTime.setText(listener.fragment.endTime.getFormatString("HH:mm:ss"));
            listener.fragment.landscapeSeekBar.setProgress(listener.fragment.progress);
        } else if (listener.fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            listener.fragment.portraitStartTime.setText(listener.fragment.endTime.getFormatString("HH:mm:ss"));
            listener.fragment.portraitSeekBar.setProgress(listener.fragment.progress);
        }
    }
}
