/*
 * After a plan update succeeds, which what 0 signals, shows a toast and reloads the plans on the
 * config screen; other codes are ignored.
 */
package com.velvara.hsviewclientsdkdemo;

import android.os.Handler;
import android.os.Message;

/**
 * AlarmPlanConfig 内部Handler: 计划更新结果
 */
class AlarmPlanConfigHandler extends Handler {
	final AlarmPlanConfig config;
	AlarmPlanConfigHandler(AlarmPlanConfig config) { this.config = config; }
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			config.showToast("计划更新成功");
			config.refreshPlans();
		}
	}
}
