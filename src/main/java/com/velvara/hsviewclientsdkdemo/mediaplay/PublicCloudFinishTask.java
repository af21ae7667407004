package com.velvara.hsviewclientsdkdemo.mediaplay;

import com.yutai.anbao2.R;

/**
 * A cloud record has played to its end (cloud result 0): playback stops and offers a restart.
 */
class PublicCloudFinishTask implements Runnable {
    final PlaybackPlayerListener listener;
    PublicCloudFinishTask(PlaybackPlayerListener l) { this.listener = l; }
    @Override
    public void run() { if (listener.fragment.isAdded()) listener.fragment.onStopPlayback(R.string.video_monitor_online_restart); }
}
