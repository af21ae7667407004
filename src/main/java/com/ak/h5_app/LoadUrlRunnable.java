/*
 * Loads the URL last stored in MainActivity.requestedUrl into the activity's WebView when run on
 * MainActivity.handler.
 */
package com.ak.h5_app;

class LoadUrlRunnable implements Runnable {
    final JsBridge bridge;

    LoadUrlRunnable(JsBridge bridge) {
        this.bridge=bridge;
    }

    @Override
    public void run() {
        this.bridge.activity.webView.loadUrl(MainActivity.requestedUrl);
    }
}
