/*
 * Passes loaded alarm-plan channels to an AlarmPlanEdit on the handler's thread. Only a message
 * whose what is 0 is used, and any other value is dropped.
 */
package com.velvara.hsviewclientsdkdemo;

import android.os.Handler;
import android.os.Message;

import com.telberen.client.api.civil.device.GetAlarmPlanConfig;

import java.util.List;

class PlanLoadHandler extends Handler {
    final AlarmPlanEdit planEdit;

    PlanLoadHandler(AlarmPlanEdit edit) {
        planEdit = edit;
    }

    @Override
    public void handleMessage(Message msg) {
        // what 1 carries the device id, what 0 the channels with their rules.
        if (msg.what == 0) {
            planEdit.showPlans((List<GetAlarmPlanConfig.ResponseData.ChannelsElement>) msg.obj);
        }
    }
}
