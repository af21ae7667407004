/*
 * Lists RecordList's records in reverse order, with the last entry of the list shown first. Each
 * row shows a start~end time range and the start date, both formatted by RecordList. Rows are
 * recycled with a RecordItemHolder stored in the view's tag.
 */
package com.velvara.hsviewclientsdkdemo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.device.RecordInfo;

import com.yutai.anbao2.R;

/**
 * RecordList 内部Adapter
 */
class RecordListAdapter extends BaseAdapter {
	final RecordList recordList;
	private LayoutInflater inflater;
	public RecordListAdapter(RecordList recordList, Context context) {
		this.recordList = recordList;
		inflater = LayoutInflater.from(context);
	}
	/**
	 * Mirrors the position into the list: with 5 records, position 0 reads index 4 and position 4
	 * reads index 0.
	 */
	public RecordInfo getRecord(int index) {
		// 倒序显示
		if (getCount() != 0) {
			index = getCount() - index - 1;
			return (RecordInfo) recordList.records.get(index);
		} else {
			return (RecordInfo) recordList.records.get(index);
		}
	}

	@Override
	public int getCount() {
		// A null records list counts as empty, so no rows are shown.
		return recordList.records != null ?  recordList.records.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordInfo rec = getRecord(position);
		RecordItemHolder holder;
		// Only fresh rows inflate record_item and look up their views; recycled rows reuse the
		// tagged holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.record_item, null);
			holder = new RecordItemHolder(this);
			holder.timeText = (TextView) convertView.findViewById(R.id.item_time);
			holder.dateText = (TextView) convertView.findViewById(R.id.item_date);
			convertView.setTag(holder);
		} else {
			holder = (RecordItemHolder) convertView.getTag();
		}
		holder.timeText.setText(recordList.formatTime(rec.getStartTime()) + "~" + recordList.formatTime(rec.getEndTime()));
		holder.dateText.setText(recordList.formatDate(rec.getStartTime()));
		// The record's URL is only printed; the row shows no image.
		String imgUrl = rec.getUrl();
		System.out.println("imgUrl:" + imgUrl);
		return convertView;
	}
}
