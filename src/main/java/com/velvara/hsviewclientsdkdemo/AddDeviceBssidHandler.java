/*
 * After the BSSID lookup succeeds, starts Wi-Fi configuration through ApiManager with that BSSID,
 * the current SSID, and the password and serial number typed on the activity;
 * AddDeviceWifiResultHandler receives the result.
 */
package com.velvara.hsviewclientsdkdemo;

import android.os.Handler;
import android.os.Message;

import app.device.ApiManager;

/**
 * AddDevice1Activity 内部Bssid结果Handler
 */
class AddDeviceBssidHandler extends Handler {
    final AddDevice1Activity activity;
    AddDeviceBssidHandler(AddDevice1Activity activity) { this.activity = activity; }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what==0) {
            activity.showToast("获取成功BSSID:"+msg.obj);
            // All double quotes are removed from the SSID before it is passed to configWifi.
            ApiManager.getInstance().configWifi((String) msg.obj, activity.wifiInfo.getSSID().replaceAll("\"", ""), activity.wifiPasswordEdit.getText().toString(), activity.snEdit.getText().toString(), new AddDeviceWifiResultHandler(this));
        }
    }
}
