package com.velvara.hsviewclientsdkdemo.mediaplay;

import com.yutai.anbao2.R;

/**
 * A device record failed to play (result 0 or 3): playback stops with the play error text.
 */
class PlaybackStateTask implements Runnable {
    final PlaybackPlayerListener listener;
    PlaybackStateTask(PlaybackPlayerListener l) { this.listener = l; }
    @Override
    public void run() { if (listener.fragment.isAdded()) listener.fragment.onStopPlayback(R.string.video_monitor_play_error); }
}
