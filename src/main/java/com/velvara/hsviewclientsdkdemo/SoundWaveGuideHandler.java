/*
 * Drives the status shown by the sound-wave setup fragment. Code 12346 reports an audio pairing
 * failure and calls soundWave.stopAudioData. Code 22345 carries the smart config result as a
 * String array, stops smart config and then hands the result to the fragment. Code 5 comes from
 * SoundWaveOnlineHandler once the device is online, and code 7 comes from SoundWaveAddHandler
 * after an add.
 */
package com.velvara.hsviewclientsdkdemo;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

/**
 * SoundWaveGuideFragment 内部SoundWaveHandler
 */
@SuppressLint("HandlerLeak")
class SoundWaveGuideHandler extends Handler {
    final SoundWaveGuideFragment fragment;
    SoundWaveGuideHandler(SoundWaveGuideFragment fragment) { this.fragment = fragment; }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages that arrive after the fragment is detached are dropped, so no status or
        // fragment method runs for them.
        if (fragment.isAdded()) {
            switch (msg.what) {
                case 12346:
                    fragment.showStatus("audiopair failed");
                    fragment.soundWave.stopAudioData();
                    break;
                case 22345:
                    String result[] = (String[]) msg.obj;
                    fragment.showStatus("smartConfig success");
                    fragment.stopSmartConfig();
                    fragment.handleSmartConfigResult(result);
                    break;
                case 5:
                    fragment.showStatus("successOnline");
                    fragment.onOnline();
                    break;
                case 7:
                    fragment.showStatus("successadd");
                    break;
                default:
                    break;
            }
        }
    }
}
