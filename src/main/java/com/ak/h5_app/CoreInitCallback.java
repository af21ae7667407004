/*
 * QbSdk.preInit receives this callback. When the view core finishes, it posts message 2, which
 * MessageHandler turns into initWebView after 500 ms.
 */
package com.ak.h5_app;

import com.tencent.smtt.sdk.QbSdk;

class CoreInitCallback implements  QbSdk.PreInitCallback{
		final MainActivity activity;

	CoreInitCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onCoreInitFinished() {
	}

		@Override
        public void onViewInitFinished() {
            MainActivity.handler.sendEmptyMessageDelayed(2, 500);
        }
    }
