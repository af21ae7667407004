/*
 * Parses the start time field as hour:minute into RecordList's fields, sets requestType 1003, and
 * posts code 2 so the dialog handler opens dialog 3.
 */
package com.velvara.hsviewclientsdkdemo;

import android.os.Message;
import android.view.View;

/**
 * RecordList 内部OnClickListener：开始时间点击
 */
class RecordListStartTimeClickListener implements android.view.View.OnClickListener {
	final RecordList recordList;
	RecordListStartTimeClickListener(RecordList recordList) { this.recordList = recordList; }
	
	@Override
	public void onClick(View v) {
		String text = recordList.startTimeEdit.getText().toString().trim();
		// Text without a colon throws when parts[1] is read.
		String parts[] = text.split(":", -1);
		recordList.hour = Integer.parseInt(parts[0]);
		recordList.minute = Integer.parseInt(parts[1]);
		RecordList.requestType = 1003;
		Message msg = new Message();
		msg.what = 2;
		RecordList.handler.sendMessage(msg);
	}
}
