/*
 * After a successful login, registers each listed device and asks for its alarm plan on channel 0.
 * Each reply goes to a new AlarmPlanHandler.
 */
package com.ak.h5_app;

import android.os.Handler;
import android.os.Message;

import app.device.ApiManager;

class CamPlanLoginHandler extends Handler {
    final JsBridge bridge;
    private final String devIds;

    CamPlanLoginHandler(JsBridge bridge,String devIds) {
        this.bridge=bridge;
        this.devIds=devIds;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // Limit -1 keeps empty fields, so "a,,b" yields three ids, including an empty one, and
            // each is processed.
            String[] devArr = devIds.split(",", -1);
            for (int i = 0; i < devArr.length; i++) {
                bridge.activity.planDeviceId = devArr[i];
                try {
                    ApiManager.getInstance().addDevice(bridge.activity.planDeviceId, bridge.activity.planEnable);
                } catch (final Exception e) {}
                ApiManager.getInstance().getAlarmPlanConfig(bridge.activity.planDeviceId, String.valueOf(0), new AlarmPlanHandler(this));
            }
        }
    }
}
