/*
 * Runs when sound-wave setup times out: it shows a failure status, stops smart config, and then
 * finishes the configuration on the fragment.
 */
package com.velvara.hsviewclientsdkdemo;

/**
 * SoundWaveGuideFragment 内部超时任务
 */
class SoundWaveTimeoutTask implements Runnable {
    final SoundWaveGuideFragment fragment;
    SoundWaveTimeoutTask(SoundWaveGuideFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.showStatus("超时配置失败");
        fragment.stopSmartConfig();
        fragment.finishConfig();
    }
}
