/*
 * Acts as the main status handler of the add-device screen and receives codes posted by the other
 * AddDevice1 handlers through obtainMessage. Codes 16 and 17 report the device offline or online,
 * 19 a successful add, and 18, 20 and 21 are logged as an online-check timeout, an add failure and
 * an add timeout. Only 17 and 19 do more than log.
 */
package com.velvara.hsviewclientsdkdemo;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import app.device.Logger;

/**
 * AddDevice1Activity 内部状态消息Handler
 */
@SuppressLint("HandlerLeak")
class AddDevice1Handler extends Handler {
    final AddDevice1Activity activity;
    AddDevice1Handler(AddDevice1Activity activity) { this.activity = activity; }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        System.out.println("msg.what" + msg.what);
        switch (msg.what) {
            case 16:
                Logger.logDebug("AddDevice1Activity", "successOffline");
                break;
            case 17:
                Logger.logDebug("AddDevice1Activity", "successOnline");
                // Binding starts only on code 17, which AddDevice1OnlineHandler posts when the
                // online check returns true.
                activity.bindDevice();
                break;
            case 19:
                Logger.logDebug("AddDevice1Activity", "successAddDevice");
                activity.showToast("successAddDevice");
                break;
            case 18:
                Logger.logDebug("AddDevice1Activity", "checkIsOnlineTimeOut");
                break;
            case 21:
                Logger.logDebug("AddDevice1Activity", "addDeviceFailed");
                break;
            case 20:
                Logger.logDebug("AddDevice1Activity", "addDeviceTimeOut");
                break;
            default:
                break;
        }
    }
}
