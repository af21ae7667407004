package com.velvara.hsviewclientsdkdemo.mediaplay;

/**
 * Playback has begun (result 2 of type 5): the loading view goes.
 */
class PlaybackStartTask implements Runnable {
    final PlaybackPlayerListener listener;
    PlaybackStartTask(PlaybackPlayerListener l) { this.listener = l; }
    @Override
    public void run() { if (listener.fragment.isAdded()) listener.fragment.hideLoading(); }
}
