/*
 * Click listener for one device row: it builds an Intent for AlarmPlanConfig with the device's id
 * under "sn" and its channel index under "index", and starts it from the adapter's activity.
 */
package com.velvara.hsviewclientsdkdemo;

import android.content.Intent;
import android.view.View;

import app.device.Device;

/**
 * A row's settings button: opens the alarm plans of that device's channel.
 */
class SettingsClickListener implements View.OnClickListener {
	final DeviceListAdapter adapter;
	/**
	 * Fixed at construction, so each row needs a listener built for its own device.
	 */
	private final Device device;
	SettingsClickListener(DeviceListAdapter adapter, Device device) {
		this.adapter = adapter;
		this.device = device;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, AlarmPlanConfig.class);
		intent.putExtra("sn", device.getDeviceId());
		intent.putExtra("index", device.getChannelIndex());
		adapter.activity.startActivity(intent);
	}
}
