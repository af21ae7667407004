/*
 * Receives the outcome of a logout and takes no action on success, error or progress.
 */
package com.ak.h5_app;

import com.easemob.EMCallBack;

class LogoutCallback implements EMCallBack {
    final JsBridge bridge;

    LogoutCallback(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
