/*
 * If the fragment is still attached, stops live play with the play-error text; otherwise does
 * nothing.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import com.yutai.anbao2.R;

class PlayErrorTask implements Runnable {
    final OnlinePlayerListener listener;
    PlayErrorTask(OnlinePlayerListener l) { this.listener = l; }
    @Override
    public void run() { if (listener.fragment.isAdded()) listener.fragment.stopLive(R.string.video_monitor_play_error); }
}
