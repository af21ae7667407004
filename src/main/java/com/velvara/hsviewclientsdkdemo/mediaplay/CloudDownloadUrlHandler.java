/*
 * Passes every message, whatever its what value, to the fragment's startCloudDownload with true as
 * the second argument.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.os.Handler;
import android.os.Message;

class CloudDownloadUrlHandler extends Handler {
    final MediaPlayBackFragment fragment;
    CloudDownloadUrlHandler(MediaPlayBackFragment f) { this.fragment = f; }
    @Override
    public void handleMessage(Message msg) { fragment.startCloudDownload(msg, true); }
}
