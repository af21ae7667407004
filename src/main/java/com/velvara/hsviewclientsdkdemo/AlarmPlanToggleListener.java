/*
 * Flips the enabled flag of one rule in the first channel, updates the switch background at once,
 * and then saves all plans.
 */
package com.velvara.hsviewclientsdkdemo;

import android.view.View;

import com.yutai.anbao2.R;

/**
 * AlarmPlanConfig 内部开关点击监听器
 */
class AlarmPlanToggleListener implements android.view.View.OnClickListener {
	final AlarmPlanAdapter adapter;
	private final int position;
	AlarmPlanToggleListener(AlarmPlanAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// The background is chosen from the value before the flip, so a rule that was enabled now
		// shows switch_off.
		if (adapter.config.channelPlans.get(0).rules.get(position).enable)
			v.setBackgroundResource(R.drawable.switch_off);
		else
			v.setBackgroundResource(R.drawable.switch_on);
		adapter.config.channelPlans.get(0).rules.get(position).enable = !(adapter.config.channelPlans.get(0).rules.get(position).enable);
		// Saving runs after every tap, so each toggle is sent on its own.
		adapter.config.saveAllPlans();
	}
}
