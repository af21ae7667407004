/*
 * Relays the result of adding a device: a what-0 message whose obj is Boolean true posts code 19
 * to the activity's main handler, which shows the success toast.
 */
package com.velvara.hsviewclientsdkdemo;

import android.os.Handler;
import android.os.Message;

/**
 * AddDevice1Activity 内部添加设备结果Handler
 */
class AddDevice1AddHandler extends Handler {
    final AddDevice1Activity activity;
    AddDevice1AddHandler(AddDevice1Activity activity) { this.activity = activity; }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // msg.obj must be a non-null Boolean, because unboxing null throws; a false result
                // posts nothing.
                if ((Boolean) msg.obj) {
                    activity.handler.obtainMessage(19).sendToTarget();
                }
                break;
        }
    }
}
