package com.velvara.hsviewclientsdkdemo;

import android.content.Intent;
import android.view.View;

import app.device.Device;

import com.velvara.hsviewclientsdkdemo.mediaplay.MediaPlayActivity;

/**
 * A row's play button: opens the live view of that channel.
 */
class PlayClickListener implements View.OnClickListener {
	final DeviceListAdapter adapter;
	private final Device device;
	PlayClickListener(DeviceListAdapter adapter, Device device) {
		this.adapter = adapter;
		this.device = device;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, MediaPlayActivity.class);
		// Marks a live view and sends a channel id. RecordList sends MEDIA_PLAY_RECORD_ID instead.
		intent.putExtra("IS_VIDEO_ONLINE", true);
		intent.putExtra("MEDIA_PLAY_CHANNEL_ID", device.getChannelId());
		intent.putExtra("MEDIA_TITLE", device.getName());
		adapter.activity.startActivity(intent);
	}
}
