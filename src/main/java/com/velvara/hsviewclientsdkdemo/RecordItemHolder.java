/*
 * Caches a record row's time and date views so RecordListAdapter can rebind recycled rows.
 */
package com.velvara.hsviewclientsdkdemo;

import android.widget.TextView;

/**
 * RecordList 内部RecordItemHolder
 */
class RecordItemHolder {
	TextView timeText;
	TextView dateText;
	final RecordListAdapter adapter;
	RecordItemHolder(RecordListAdapter adapter) { this.adapter = adapter; }
}
