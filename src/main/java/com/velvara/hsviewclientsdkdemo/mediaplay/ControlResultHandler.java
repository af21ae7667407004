/*
 * Receives the PTZ control result that onPtzControl requests and only logs it. Messages that
 * arrive after the fragment is detached are dropped, and with what 0 the obj is read as the
 * Boolean result.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.os.Handler;
import android.os.Message;

class ControlResultHandler extends Handler {
    final MediaPlayOnlineFragment fragment;

    ControlResultHandler(MediaPlayOnlineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            System.out.println("*******page not exits");
            return;
        }
        if (msg.what == 0) {
            boolean result = (Boolean) msg.obj;
            System.out.println((new StringBuilder()).append("-----control result:").append(result).toString());
        }
    }
}
