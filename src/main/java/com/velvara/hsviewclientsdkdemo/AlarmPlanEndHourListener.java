/*
 * Rebuilds the end time label when an hour is picked, joining the new hour with the selected end
 * minute and zero seconds; hour item 18 with minute item 30 gives 结束时间-18:30:00.
 */
package com.velvara.hsviewclientsdkdemo;

import android.view.View;
import android.widget.AdapterView;

/**
 * AlarmPlanEdit 内部时间选择监听器
 */
class AlarmPlanEndHourListener implements AdapterView.OnItemSelectedListener {
	final AlarmPlanEdit edit;
	AlarmPlanEndHourListener(AlarmPlanEdit edit) {
		this.edit = edit;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String hour = parent.getItemAtPosition(position).toString();
		edit.endTimeText.setText("结束时间-" + hour + ":" + edit.endMinuteSpinner.getSelectedItem().toString() + ":00");
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
