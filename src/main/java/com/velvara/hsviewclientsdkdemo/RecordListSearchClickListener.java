/*
 * Checks the chosen range and starts a record query. It builds the start and end dates from
 * RecordList and converts both to milliseconds. It clears the list and queries only when the end
 * is strictly after the start.
 */
package com.velvara.hsviewclientsdkdemo;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * RecordList 内部OnClickListener：查询录像列表点击
 */
class RecordListSearchClickListener implements View.OnClickListener {
	final RecordList recordList;
	RecordListSearchClickListener(RecordList recordList) { this.recordList = recordList; }

	@Override
	public void onClick(View v) {
		// With no date set, the click stops at a toast and computes nothing.
		if (!recordList.isDateSet()) {
			Toast.makeText(recordList, "日期为空", Toast.LENGTH_SHORT).show();
			return;
		} else {
			recordList.startDate = recordList.getStartDate();
			recordList.endDate = recordList.getEndDate();
			recordList.startMillis = recordList.toMillis(recordList.startDate);
			recordList.endMillis = recordList.toMillis(recordList.endDate);
			Log.e("TIMES","B:" + recordList.startDate + ":"
					+ recordList.startMillis + "++++E:" + recordList.endDate + ":" + recordList.endMillis);
			// An equal start and end also counts as a date error, so a zero-length range never
			// starts a query.
			if (recordList.endMillis > recordList.startMillis) {
				recordList.resetList();
				recordList.queryRecords(recordList.startMillis, recordList.endMillis);
			} else {
				Toast.makeText(recordList, "日期错误", Toast.LENGTH_SHORT).show();
				return;
			}
		}
	}
}
