/*
 * Reports the device online check in the sound-wave flow: true shows online and posts code 5 so
 * the guide handler calls onOnline, and false only shows offline.
 */
package com.velvara.hsviewclientsdkdemo;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

/**
 * SoundWaveGuideFragment 内部添加设备的设备OnlineHandler
 */
@SuppressLint("HandlerLeak")
class SoundWaveOnlineHandler extends Handler {
    final SoundWaveGuideFragment fragment;
    SoundWaveOnlineHandler(SoundWaveGuideFragment fragment) { this.fragment = fragment; }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what==0) {
            // Unboxing throws if msg.obj is null, so the sender must supply a Boolean.
            boolean result = (Boolean) msg.obj;
            if (result) {
                fragment.showStatus("online");
                fragment.handler.obtainMessage(5).sendToTarget();
            } else {
                fragment.showStatus("offline");
            }
        }
    }
}
