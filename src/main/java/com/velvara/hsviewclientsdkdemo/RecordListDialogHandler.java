/*
 * Maps message codes from RecordList's click listeners to dialogs: 0, 2, 4 and 6 open dialogs 1,
 * 3, 5 and 7. Code 1111 reveals the expired-record notice.
 */
package com.velvara.hsviewclientsdkdemo;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * RecordList 内部Handler: 对话框弹出
 */
class RecordListDialogHandler extends Handler {
	final RecordList recordList;
	RecordListDialogHandler(RecordList recordList) { this.recordList = recordList; }
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1111) {
			recordList.expiredLayout.setVisibility(View.VISIBLE);
			recordList.expiredText.setText("该录像3天内有效，当前已过期");
		}
		// These are separate ifs rather than else-ifs, but each code matches at most one branch.
		if (msg.what == 0)
			recordList.showDialog(1);
		if (msg.what == 2)
			recordList.showDialog(3);
		if (msg.what == 4)
			recordList.showDialog(5);
		if (msg.what == 6)
			recordList.showDialog(7);
	}
}
