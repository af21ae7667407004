package com.velvara.hsviewclientsdkdemo.mediaplay;

import com.yutai.anbao2.R;

/**
 * Shows the talk-ready message only while the fragment is attached.
 */
class TalkReadyTask implements Runnable {
    final MediaPlayOnlineFragment fragment;
    TalkReadyTask(MediaPlayOnlineFragment f) { this.fragment = f; }
    @Override
    public void run() { if (fragment.isAdded()) fragment.showToast(R.string.video_monitor_media_talk_ready); }
}
