package com.velvara.hsviewclientsdkdemo.mediaplay;

import com.yutai.anbao2.R;

/**
 * Runs once the record stream plays: the loading view shows the data cache text until playback
 * begins, and sound opens again if it was on.
 */
class StreamPlayedTask implements Runnable {
    final PlaybackPlayerListener listener;
    StreamPlayedTask(PlaybackPlayerListener l) { this.listener = l; }
    @Override
    public void run() {
        if (listener.fragment.isAdded()) {
            listener.fragment.showLoading(R.string.video_monitor_data_cache);
            if (listener.fragment.soundOn) listener.fragment.startAudio();
        }
    }
}
