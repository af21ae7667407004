/*
 * Receives the record query result. A what-0 message carries the list in msg.obj, which replaces
 * RecordList's records; any other code shows a query-failed toast.
 */
package com.velvara.hsviewclientsdkdemo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.device.Logger;

import java.util.List;

/**
 * RecordList 内部Handler: 录像列表加载结果
 */
class RecordListLoadHandler extends Handler {
	final RecordList recordList;
	RecordListLoadHandler(RecordList recordList) { this.recordList = recordList; }
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 0) {
			Toast.makeText(recordList, "查询录像失败", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == 0) {
			// The records are replaced even when the result is null or empty.
			recordList.records = (List) msg.obj;
			if (recordList.records != null && recordList.records.size() > 0) {
				Logger.logDebug("RecordList", "loadRecrodList mRecordList.size:" +  recordList.records.size());
				// The adapter is attached only when records exist; otherwise only a no-records
				// toast is shown.
				recordList.listView.setAdapter(recordList.adapter);
				Toast.makeText(recordList, "单次搜索最多显示100条视频，调整搜索时间可以查看有效期内的更多视频。", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(recordList, "没有录像", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
