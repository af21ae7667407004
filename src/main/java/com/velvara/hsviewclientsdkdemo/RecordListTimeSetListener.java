/*
 * Stores the hour and minute picked in a time dialog into RecordList, then asks it to refresh the
 * time display; the hour arrives in 24-hour form as hourOfDay.
 */
package com.velvara.hsviewclientsdkdemo;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * RecordList 内部OnTimeSetListener：设置时间
 */
class RecordListTimeSetListener implements TimePickerDialog.OnTimeSetListener {
	final RecordList recordList;
	RecordListTimeSetListener(RecordList recordList) { this.recordList = recordList; }
	
	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		recordList.hour = hourOfDay;
		recordList.minute = minute;
		recordList.refreshTime();
	}
}
