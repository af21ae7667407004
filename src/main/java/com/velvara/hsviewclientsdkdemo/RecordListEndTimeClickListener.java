/*
 * Parses the end time field as hour:minute into RecordList's fields, sets requestType 1005, and
 * posts code 6 so the dialog handler opens dialog 7.
 */
package com.velvara.hsviewclientsdkdemo;

import android.os.Message;
import android.view.View;

/**
 * RecordList 内部OnClickListener：结束时间点击
 */
class RecordListEndTimeClickListener implements android.view.View.OnClickListener {
	final RecordList recordList;
	RecordListEndTimeClickListener(RecordList recordList) { this.recordList = recordList; }
	
	@Override
	public void onClick(View v) {
		String text = recordList.endTimeEdit.getText().toString().trim();
		// The -1 limit keeps empty parts, so text such as 10: gives an empty minute that fails to
		// parse.
		String parts[] = text.split(":", -1);
		recordList.hour = Integer.parseInt(parts[0]);
		recordList.minute = Integer.parseInt(parts[1]);
		RecordList.requestType = 1005;
		Message msg = new Message();
		msg.what = 6;
		RecordList.handler.sendMessage(msg);
	}
}
