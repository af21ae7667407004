package com.velvara.hsviewclientsdkdemo;

import android.widget.Button;
import android.widget.TextView;

/**
 * Lechange_MainActivity 内部ItemHolder: a row's name and its two buttons.
 */
class DeviceViewHolder {
	TextView nameText;
	Button playButton;
	Button settingsButton;
	final DeviceListAdapter adapter;
	DeviceViewHolder(DeviceListAdapter adapter) { this.adapter = adapter; }
}
