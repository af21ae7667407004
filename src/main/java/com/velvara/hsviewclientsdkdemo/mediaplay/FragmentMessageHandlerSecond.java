package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.os.Handler;
import android.os.Message;

/**
 * All messages are passed to handlePlayUrl with true, whatever their what.
 */
class FragmentMessageHandlerSecond extends Handler {
    final MediaPlayBackFragment fragment;
    FragmentMessageHandlerSecond(MediaPlayBackFragment f) { this.fragment = f; }
    @Override
    public void handleMessage(Message msg) { fragment.handlePlayUrl(msg, true); }
}
