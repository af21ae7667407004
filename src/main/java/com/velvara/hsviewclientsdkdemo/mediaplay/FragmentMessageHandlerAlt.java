package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.os.Handler;
import android.os.Message;

/**
 * Every message, regardless of what, goes to handlePlayUrl with true.
 */
class FragmentMessageHandlerAlt extends Handler {
    final MediaPlayBackFragment fragment;
    FragmentMessageHandlerAlt(MediaPlayBackFragment f) { this.fragment = f; }
    @Override
    public void handleMessage(Message msg) { fragment.handlePlayUrl(msg, true); }
}
