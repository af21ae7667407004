/*
 * Shows a success toast when a plan update reports what 0. Any other result code is ignored
 * without feedback.
 */
package com.velvara.hsviewclientsdkdemo;

import android.os.Handler;
import android.os.Message;

class PlanUpdateHandler extends Handler {
    final AlarmPlanEdit planEdit;

    PlanUpdateHandler(AlarmPlanEdit edit) {
        planEdit = edit;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            planEdit.showToast("计划更新成功");
        }
    }
}
