/*
 * Shows the Wi-Fi configuration result in a toast for what 0 only, and reaches the activity
 * through the BSSID handler that created it.
 */
package com.velvara.hsviewclientsdkdemo;

import android.os.Handler;
import android.os.Message;

/**
 * AddDevice1Activity 内部WifiResultHandler
 */
class AddDeviceWifiResultHandler extends Handler {
    final AddDeviceBssidHandler bssidHandler;
    AddDeviceWifiResultHandler(AddDeviceBssidHandler bssidHandler) {
        this.bssidHandler = bssidHandler;
    }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what==0) {
            bssidHandler.activity.showToast("WIFI配置结果:"+msg.obj);
        }
    }
}
