/*
 * Parses the start date field as year-month-day into RecordList's fields, sets requestType 1002,
 * and posts code 0 so the dialog handler opens dialog 1.
 */
package com.velvara.hsviewclientsdkdemo;

import android.os.Message;
import android.view.View;

/**
 * RecordList 内部OnClickListener：开始日期点击
 */
class RecordListStartDateClickListener implements android.view.View.OnClickListener {
	final RecordList recordList;
	RecordListStartDateClickListener(RecordList recordList) { this.recordList = recordList; }
	
	@Override
	public void onClick(View v) {
		String text = recordList.startDateEdit.getText().toString().trim();
		// Text with fewer than two dashes throws when the parts are read.
		String parts[] = text.split("-", -1);
		recordList.year = Integer.parseInt(parts[0]);
		// Month is stored zero-based, so an input month of 01 becomes 0.
		recordList.month = Integer.parseInt(parts[1]) - 1;
		recordList.day = Integer.parseInt(parts[2]);
		RecordList.requestType = 1002;
		Message msg = new Message();
		msg.what = 0;
		RecordList.handler.sendMessage(msg);
	}
}
