package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.os.Handler;
import android.os.Message;

/**
 * All messages are passed to handlePlayUrl with true, whatever their what.
 */
class RecordPlayUrlHandler extends Handler {
    final MediaPlayBackFragment fragment;
    RecordPlayUrlHandler(MediaPlayBackFragment f) { this.fragment = f; }
    @Override
    public void handleMessage(Message msg) { fragment.handlePlayUrl(msg, true); }
}
