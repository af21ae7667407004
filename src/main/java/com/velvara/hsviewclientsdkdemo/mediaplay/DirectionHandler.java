/*
 * Handles a what 0 message that carries the current picture direction by asking the device API to
 * flip it; any other what value is ignored.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.device.ApiManager;

class DirectionHandler extends Handler {
    final MediaPlayOnlineFragment fragment;
    DirectionHandler(MediaPlayOnlineFragment f) { this.fragment = f; }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            MediaPlayOnlineFragment.sStartPending = 1;
            System.err.println(msg.obj);
            String direction = (String) msg.obj;
            Log.e("direction", direction);
            // Request the opposite of the current picture direction
            String dir = direction.equals("normal") ? "reverse" : "normal";
            // Only the exact string normal yields reverse, and any other value yields normal. The
            // reply goes to a bare Handler, so no result comes back to this class.
            ApiManager.getInstance().setDirection(fragment.channelInfo.getUuid(), dir, new Handler());
        }
    }
}
