/*
 * Passes every message, whatever its what value, to the fragment's handlePlayUrl with true as the
 * second argument.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.os.Handler;
import android.os.Message;

class CloudPlayUrlHandler extends Handler {
    final MediaPlayBackFragment fragment;
    CloudPlayUrlHandler(MediaPlayBackFragment f) { this.fragment = f; }
    @Override
    public void handleMessage(Message msg) { fragment.handlePlayUrl(msg, true); }
}
