/*
 * Applies a file's start and end times to the file playback screen. It stores the start as the
 * seek base, writes both times as HH:mm:ss labels, and sizes the current orientation's seek bar to
 * the file length in seconds.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.content.res.Configuration;

import com.mm.Api.Time;

class FileTimeTask implements Runnable {
    final FilePlayerListener listener;
    // start timestamp reported by the SDK for the file
    private final Time start;
    // end timestamp of the file
    private final Time end;
    FileTimeTask(FilePlayerListener l, Time s, Time e) { this.listener = l; this.start = s; this.end = e; }
    @Override
    public void run() {
        // seekBase holds the start in whole seconds, and later progress values are measured from
        // it.
        listener.fragment.startTime = start; listener.fragment.seekBase = (int)start.toSeconds();
        if (listener.fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            listener.fragment.landscapeStartTime.setText(start.getFormatString("HH:mm:ss")); listener.fragment.landscapeEndTime.setText(end.getFormatString("HH:mm:ss"));
            // Example: a start of 36000 s and an end of 39600 s give a seek bar max of 3600.
            listener.fragment.landscapeSeekBar.setMax((int)(end.toSeconds() - start.toSeconds()));
        } else if (listener.fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            listener.fragment.portraitStartTime.setText(start.getFormatString("HH:mm:ss")); listener.fragment.portraitEndTime.setText(end.getFormatString("HH:mm:ss"));
            listener.fragment.portraitSeekBar.setMax((int)(end.toSeconds() - start.toSeconds()));
        }
    }
}
