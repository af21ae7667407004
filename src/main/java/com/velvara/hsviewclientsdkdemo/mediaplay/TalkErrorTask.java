package com.velvara.hsviewclientsdkdemo.mediaplay;

import com.yutai.anbao2.R;

/**
 * If attached, reports the talk open error and then stops talk.
 */
class TalkErrorTask implements Runnable {
    final MediaPlayOnlineFragment fragment;
    TalkErrorTask(MediaPlayOnlineFragment f) { this.fragment = f; }
    @Override
    public void run() { if (fragment.isAdded()) { fragment.showToast(R.string.video_monitor_talk_open_error); fragment.stopTalk(); } }
}
