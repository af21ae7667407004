/*
 * Closes the RecordList screen on any touch event, including the first down event; returning false
 * leaves the event unconsumed.
 */
package com.velvara.hsviewclientsdkdemo;

import android.view.MotionEvent;
import android.view.View;

/**
 * RecordList 内部OnTouchListener：触摸时关闭界面
 */
class RecordListTouchListener implements View.OnTouchListener {
	final RecordList recordList;
	RecordListTouchListener(RecordList recordList) { this.recordList = recordList; }
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		recordList.finish();
		return false;
	}
}
