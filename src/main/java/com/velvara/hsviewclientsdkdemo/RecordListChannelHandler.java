package com.velvara.hsviewclientsdkdemo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.device.Device;

import java.util.List;

/**
 * RecordList 内部Handler: the alarm device's channel list. Its first channel's records are then
 * searched over the range shown.
 */
class RecordListChannelHandler extends Handler {
	final RecordList recordList;
	RecordListChannelHandler(RecordList recordList) { this.recordList = recordList; }

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 0 || ((List) msg.obj).isEmpty()) {
			Toast.makeText(recordList, "查询录像失败", Toast.LENGTH_SHORT).show();
			return;
		}
		recordList.uuid = ((Device) ((List) msg.obj).get(0)).getUuid();
		recordList.startMillis = recordList.toMillis(recordList.getStartDate());
		recordList.endMillis = recordList.toMillis(recordList.getEndDate());
		recordList.queryRecords(recordList.startMillis, recordList.endMillis);
	}
}
