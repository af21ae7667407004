/*
 * Lists the alarm plan rules of one device, whose serial and plan index arrive as intent extras.
 * refreshPlans asks ApiManager for the configuration, and AlarmPlanLoadHandler receives the reply.
 * showPlans keeps the first channel's rules for display and a request-form copy of all channels in
 * channelPlans, which saveAllPlans and savePlanConfig send back whole. The add button opens
 * AlarmPlanEdit, and any RESULT_OK return reloads the list.
 */
package com.velvara.hsviewclientsdkdemo;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import app.device.ApiManager;
import app.device.Logger;
import com.telberen.client.api.civil.device.GetAlarmPlanConfig;
import com.telberen.client.api.civil.device.SetAlarmPlanConfig;
import com.yutai.anbao2.R;

import java.util.ArrayList;
import java.util.List;

public class AlarmPlanConfig extends FragmentActivity  implements
View.OnClickListener {
private ListView planList = null;
String deviceSn = null;
/**
 * The first channel's rules as read. They are separate objects from channelPlans, so edits made
 * there show here only after a reload.
 */
List<GetAlarmPlanConfig.ResponseData.ChannelsElement.RulesElement> rulePlans = null;
int planIndex = 0;
/**
 * Starts empty, so saving before the first load sends no channels.
 */
List<SetAlarmPlanConfig.RequestData.ChannelsElement> channelPlans = new ArrayList<SetAlarmPlanConfig.RequestData.ChannelsElement>();
private AlarmPlanAdapter planAdapter = null;

final void refreshPlans() {
	// planIndex goes out as its decimal string, for example 2 as "2".
	ApiManager.getInstance().getAlarmPlanConfig(this.deviceSn, String.valueOf(this.planIndex), new AlarmPlanLoadHandler(this));
}

/**
 * Shows the first channel's rules and keeps a copy of every channel's rules to send back.
 */
void showPlans(List<GetAlarmPlanConfig.ResponseData.ChannelsElement> channels) {
	// channels must hold at least one element, since get(0) throws on an empty list.
	this.rulePlans = channels.get(0).rules;
	this.channelPlans = toChannelPlans(channels);
	this.planAdapter.notifyDataSetChanged();
}

/**
 * Copies the rules read from the server into the form that SetAlarmPlanConfig sends, channel by
 * channel and in the same order.
 */
static List<SetAlarmPlanConfig.RequestData.ChannelsElement> toChannelPlans(List<GetAlarmPlanConfig.ResponseData.ChannelsElement> channels) {
	List<SetAlarmPlanConfig.RequestData.ChannelsElement> plans = new ArrayList<SetAlarmPlanConfig.RequestData.ChannelsElement>();
	// For example, two channels with three and zero rules give two plans with three and zero
	// copied rules.
	for (GetAlarmPlanConfig.ResponseData.ChannelsElement channel : channels) {
		SetAlarmPlanConfig.RequestData.ChannelsElement plan = new SetAlarmPlanConfig.RequestData.ChannelsElement();
		plan.channelId = channel.channelId;
		for (GetAlarmPlanConfig.ResponseData.ChannelsElement.RulesElement item : channel.rules) {
			SetAlarmPlanConfig.RequestData.ChannelsElement.RulesElement rule = new SetAlarmPlanConfig.RequestData.ChannelsElement.RulesElement();
			rule.beginTime = item.beginTime;
			rule.endTime = item.endTime;
			rule.enable = item.enable;
			rule.period = item.period;
			plan.rules.add(rule);
		}
		plans.add(plan);
	}
	return plans;
}

public void saveAllPlans() {
	// Sends every channel, not only the one that was changed.
	savePlanConfig(this.deviceSn, this.channelPlans);
}

public void confirmDeletePlan(int planIndex){
	AlarmPlanRuleDeleteListener deleteListener = new AlarmPlanRuleDeleteListener(this,planIndex);
	AlertDialog.Builder builder = new AlertDialog.Builder(this);

	builder.setTitle("提示");
	builder.setMessage("确定删除此条计划?");
	builder.setPositiveButton("确认",deleteListener);
	builder.setNegativeButton("取消", deleteListener);
	builder.create().show();
}
protected void showToast(String msg) {
	Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();

}

public void savePlanConfig(String deviceSn, List<SetAlarmPlanConfig.RequestData.ChannelsElement> channelPlans )
{
	ApiManager.getInstance().setAlarmPlanConfig (
			deviceSn,
			channelPlans,
			new AlarmPlanConfigHandler(AlarmPlanConfig.this));
}



@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Only resultCode is checked. AlarmPlanEdit sets RESULT_OK whenever it leaves through Back,
	// including through its cancel button, so each such return reloads.
	switch (resultCode) {
	case RESULT_OK:
			refreshPlans();
			showToast("刷新完成");
		break;
	}
}

@Override
public void onClick(View v) {
	switch (v.getId()) {
	case R.id.button1:
		Intent planEditIntent = new Intent(AlarmPlanConfig.this,
				AlarmPlanEdit.class);
		System.out.println("AlarmPlanEdit");
		planEditIntent.putExtra("type", "add");
		planEditIntent.putExtra("sn", this.deviceSn);
		planEditIntent.putExtra("index", this.planIndex);
		startActivityForResult(planEditIntent, 0);

		return;
	}
}

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_alarm_plan);	
	Intent intent = getIntent();
	this.deviceSn = intent.getStringExtra("sn");
	// A missing index extra falls back to plan 0.
	this.planIndex = intent.getIntExtra("index",0);
	Logger.logDebug("AlarmPlanConfig",   "deviceID:" + this.deviceSn);
	Logger.logDebug("AlarmPlanConfig",  "index:" + this.planIndex);


	this.planList = ((ListView) findViewById(R.id.listView1));
	this.planAdapter = new AlarmPlanAdapter(this,this);
	this.planList.setAdapter(this.planAdapter);

	// Runs after the adapter is set, since showPlans calls notifyDataSetChanged on planAdapter.
	refreshPlans();
	((Button) findViewById(R.id.button1)).setOnClickListener(this);
}
}
