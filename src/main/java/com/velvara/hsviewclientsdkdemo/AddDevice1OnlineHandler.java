/*
 * Turns the device online-check result into a toast and a status code for the activity's main
 * handler: true posts 17, which starts binding, and false posts 16, which is only logged.
 */
package com.velvara.hsviewclientsdkdemo;

import android.os.Handler;
import android.os.Message;

/**
 * AddDevice1Activity 内部设备OnlineHandler
 */
class AddDevice1OnlineHandler extends Handler {
    final AddDevice1Activity activity;
    AddDevice1OnlineHandler(AddDevice1Activity activity) { this.activity = activity; }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what==0) {
            // Unboxing throws if msg.obj is null, so the sender must always supply a Boolean.
            Boolean result = (Boolean) msg.obj;
            if (result) {
                activity.showToast("online");
                activity.handler.obtainMessage(17).sendToTarget();
            } else {
                activity.showToast("offline");
                activity.handler.obtainMessage(16).sendToTarget();
            }
        }
    }
}
