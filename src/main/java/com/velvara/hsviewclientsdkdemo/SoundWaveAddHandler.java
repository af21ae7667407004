/*
 * Relays a successful device add in the sound-wave flow: a what-0 message whose Boolean obj is
 * true posts code 7 to the fragment's handler, which shows the added status.
 */
package com.velvara.hsviewclientsdkdemo;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

/**
 * SoundWaveGuideFragment 内部添加设备结果Handler
 */
@SuppressLint("HandlerLeak")
class SoundWaveAddHandler extends Handler {
    final SoundWaveGuideFragment fragment;
    SoundWaveAddHandler(SoundWaveGuideFragment fragment) { this.fragment = fragment; }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what==0) {
            // Unboxing throws if msg.obj is null; a false result posts nothing.
            if ((Boolean) msg.obj) {
                fragment.handler.obtainMessage(7).sendToTarget();
            }
        }
    }
}
