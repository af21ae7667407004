/*
 * Receives the reply to the alarm-plan update sent by AlarmPlanHandler and takes no action on it.
 */
package com.ak.h5_app;

import android.os.Handler;
import android.os.Message;

class NoopHandler extends Handler {
    final AlarmPlanHandler owner;

    NoopHandler(AlarmPlanHandler owner) {
        this.owner=owner;
    }

    @Override
    public void handleMessage(Message message) {
        int what = message.what;
    }
}
