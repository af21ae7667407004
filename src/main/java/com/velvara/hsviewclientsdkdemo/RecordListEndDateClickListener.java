/*
 * Parses the end date field as year-month-day into RecordList's fields, sets requestType 1004, and
 * posts code 4 so the dialog handler opens dialog 5.
 */
package com.velvara.hsviewclientsdkdemo;

import android.os.Message;
import android.view.View;

/**
 * RecordList 内部OnClickListener：结束日期点击
 */
class RecordListEndDateClickListener implements android.view.View.OnClickListener {
	final RecordList recordList;
	RecordListEndDateClickListener(RecordList recordList) { this.recordList = recordList; }
	
	@Override
	public void onClick(View v) {
		String text = recordList.endDateEdit.getText().toString().trim();
		// Text with fewer than two dashes or with non-digit parts throws below.
		String parts[] = text.split("-", -1);
		recordList.year = Integer.parseInt(parts[0]);
		// Month is stored zero-based, so an input month of 03 becomes 2.
		recordList.month = Integer.parseInt(parts[1]) - 1;
		recordList.day = Integer.parseInt(parts[2]);
		RecordList.requestType = 1004;
		
		Message msg = new Message();
		msg.what = 4;
		RecordList.handler.sendMessage(msg);
	}
}
