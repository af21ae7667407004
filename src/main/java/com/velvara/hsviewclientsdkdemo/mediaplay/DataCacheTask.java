/*
 * Posted by the online player listener once the stream starts playing. If the fragment is still
 * attached, it shows the data-cache text, enables zoom on window 0, restarts audio when audio is
 * on, and marks the stream ready before refreshing the controls.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import com.yutai.anbao2.R;

class DataCacheTask implements Runnable {
    final OnlinePlayerListener listener;
    DataCacheTask(OnlinePlayerListener l) { this.listener = l; }
    @Override
    public void run() {
        if (listener.fragment.isAdded()) {
            listener.fragment.showLoading(R.string.video_monitor_data_cache);
            listener.fragment.player.enableEZoom(0);
            if (listener.fragment.audioOn) listener.fragment.startAudio();
            listener.fragment.streamReady = true;
            listener.fragment.refreshControls();
        }
    }
}
