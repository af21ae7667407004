package com.velvara.hsviewclientsdkdemo.mediaplay;

import com.yutai.anbao2.R;

/**
 * The device broke off the record stream (result 5): playback stops with the record play error.
 */
class PlaybackEventTask implements Runnable {
    final PlaybackPlayerListener listener;
    PlaybackEventTask(PlaybackPlayerListener l) { this.listener = l; }
    @Override
    public void run() { if (listener.fragment.isAdded()) listener.fragment.onStopPlayback(R.string.video_monitor_record_play_error); }
}
