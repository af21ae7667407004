/*
 * Handles the Lechange login begun by JsBridge.openLechange. Whatever the result, it re-arms
 * lechangeReady and starts the Lechange screen with the activity's filter list and the channel
 * list given to the constructor.
 */
package com.ak.h5_app;

import android.os.Handler;
import android.os.Message;

class OpenLechangeHandler extends Handler {
    final JsBridge bridge;
    private final String[] channelList;

    OpenLechangeHandler(JsBridge bridge, String[] channelList) {
        this.bridge = bridge;
        this.channelList = channelList;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        //type 0 success
        if (msg.what == 0) {
            // Both branches do the same thing, so a failed login still opens the screen and allows
            // the next request.
            MainActivity.lechangeReady = 1;
            bridge.activity.startLechangeActivity(bridge.activity.lechangeFilter,channelList);
        } else {
            MainActivity.lechangeReady = 1;
            bridge.activity.startLechangeActivity(bridge.activity.lechangeFilter,channelList);
        }
    }
}
