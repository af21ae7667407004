package com.velvara.hsviewclientsdkdemo;

import android.os.Handler;
import android.os.Message;

import com.telberen.client.api.civil.device.GetAlarmPlanConfig;

import java.util.List;

/**
 * AlarmPlanConfig 内部Handler: 计划读取结果
 */
class AlarmPlanLoadHandler extends Handler {
	final AlarmPlanConfig config;
	AlarmPlanLoadHandler(AlarmPlanConfig config) { this.config = config; }

	@Override
	public void handleMessage(Message msg) {
		// what 1 carries the device id, what 0 the channels with their rules.
		if (msg.what == 0) {
			config.showPlans((List<GetAlarmPlanConfig.ResponseData.ChannelsElement>) msg.obj);
		}
	}
}
