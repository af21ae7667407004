/*
 * Passes a delete-button tap to config.confirmDeletePlan with the position of its row; this
 * listener removes nothing itself.
 */
package com.velvara.hsviewclientsdkdemo;

import android.view.View;

/**
 * AlarmPlanConfig 内部删除按钮点击监听器
 */
class AlarmPlanRemoveClickListener implements android.view.View.OnClickListener {
	final AlarmPlanAdapter adapter;
	private final int position;
	AlarmPlanRemoveClickListener(AlarmPlanAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.config.confirmDeletePlan(position);
	}
}
