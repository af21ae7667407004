package com.velvara.hsviewclientsdkdemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.device.ApiManager;
import app.device.Device;

import com.yutai.anbao2.R;

import java.util.List;

/**
 * The device list: the channels of the devices in the "filter" extra, named by the
 * "devChannelList" extra in the same order. A row's buttons open the live view and the alarm
 * plans; tapping the row offers its recordings.
 */
public class Lechange_MainActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	List<Device> deviceList = null;
	String[] deviceNames;
	DeviceListAdapter deviceAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lechange_main);
		deviceNames = getIntent().getStringArrayExtra("devChannelList");
		deviceAdapter = new DeviceListAdapter(this, this);
		ListView listView = (ListView) findViewById(R.id.device_list);
		listView.setAdapter(deviceAdapter);
		listView.setOnItemClickListener(this);
		findViewById(R.id.back).setOnTouchListener(new FinishOnTouchListener(this));
		findViewById(R.id.add_device).setOnClickListener(this);
		findViewById(R.id.add_child_user).setOnClickListener(this);
		ApiManager.getInstance().getChannelList(getIntent().getStringArrayListExtra("filter"), new ChannelListHandler(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		deviceAdapter.showRecordChoice(deviceAdapter.getDevice(position));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_device:
			startActivity(new Intent(this, AddDevice1Activity.class));
			return;
		case R.id.add_child_user:
			startActivity(new Intent(this, AddChildUserActivity.class));
			return;
		}
	}
}
