/*
 * Rebuilds the start time label when an hour is picked, joining the new hour with the selected
 * start minute and zero seconds; hour item 08 with minute item 15 gives 开始时间-08:15:00.
 */
package com.velvara.hsviewclientsdkdemo;

import android.view.View;
import android.widget.AdapterView;

/**
 * AlarmPlanEdit 内部时间选择监听器
 */
class AlarmPlanStartHourListener implements AdapterView.OnItemSelectedListener {
	final AlarmPlanEdit edit;
	AlarmPlanStartHourListener(AlarmPlanEdit edit) {
		this.edit = edit;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String hour = parent.getItemAtPosition(position).toString();
		edit.beginTimeText.setText("开始时间-" + hour + ":" + edit.startMinuteSpinner.getSelectedItem().toString() + ":00");
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
