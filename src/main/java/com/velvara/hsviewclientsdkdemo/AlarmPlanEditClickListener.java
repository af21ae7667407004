/*
 * Opens AlarmPlanEdit in edit mode for the tapped rule with request code 0, passing the device
 * serial, the config's plan index and the row position as extras.
 */
package com.velvara.hsviewclientsdkdemo;

import android.content.Intent;
import android.view.View;

/**
 * AlarmPlanConfig 内部计划点击监听器:启动计划编辑
 */
class AlarmPlanEditClickListener implements android.view.View.OnClickListener {
	final AlarmPlanAdapter adapter;
	private final int position;
	AlarmPlanEditClickListener(AlarmPlanAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.config, AlarmPlanEdit.class);
		System.out.println("AlarmPlanEdit");
		intent.putExtra("type", "edit");
		intent.putExtra("sn", adapter.config.deviceSn);
		intent.putExtra("index", adapter.config.planIndex);
		// The position is captured when the row is bound, so it names the row that was tapped.
		intent.putExtra("position", position);
		adapter.config.startActivityForResult(intent, 0);
	}
}
