/*
 * Clears the activity's loggingIn flag when the login progress dialog shown by JsBridge.hxSdk is
 * cancelled.
 */
package com.ak.h5_app;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final JsBridge bridge;

    CancelListener(JsBridge bridge) {
        this.bridge=bridge;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        bridge.activity.loggingIn = false;
    }
}
