package com.velvara.hsviewclientsdkdemo.mediaplay;

import com.yutai.anbao2.R;

/**
 * If attached, refreshes the time display before stopping with the restart message.
 */
class RestartTask implements Runnable {
    final MediaPlayBackFragment fragment;
    RestartTask(MediaPlayBackFragment f) { this.fragment = f; }
    @Override
    public void run() { if (fragment.isAdded()) { fragment.updateTimeDisplay(); fragment.onStopPlayback(R.string.video_monitor_online_restart); } }
}
