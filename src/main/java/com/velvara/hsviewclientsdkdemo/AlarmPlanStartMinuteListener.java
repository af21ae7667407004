/*
 * Rebuilds the start time label when a minute is picked and keeps the selected start hour; with
 * hour 08 selected, picking 45 shows 开始时间-08:45:00.
 */
package com.velvara.hsviewclientsdkdemo;

import android.view.View;
import android.widget.AdapterView;

/**
 * AlarmPlanEdit 内部时间选择监听器
 */
class AlarmPlanStartMinuteListener implements AdapterView.OnItemSelectedListener {
	final AlarmPlanEdit edit;
	AlarmPlanStartMinuteListener(AlarmPlanEdit edit) {
		this.edit = edit;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String minute = parent.getItemAtPosition(position).toString();
		edit.beginTimeText.setText("开始时间-" + edit.startHourSpinner.getSelectedItem().toString() + ":" + minute + ":00");
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
