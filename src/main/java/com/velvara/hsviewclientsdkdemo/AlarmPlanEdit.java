/*
 * Screen for adding one alarm rule or editing an existing one, chosen by the type extra. It loads
 * the device's full plan configuration and keeps a request-form copy of all channels. In edit mode
 * it fills the hour and minute spinners and the seven day boxes from the rule at rulePosition.
 * Listeners built on this activity handle the spinners and day boxes. On submit the time texts
 * lose their label prefix, the checked days become a comma-separated period, and the rule is
 * appended to or replaced in the first channel before the whole list is sent back through
 * PlanUpdateHandler.
 */
package com.velvara.hsviewclientsdkdemo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.device.ApiManager;
import app.device.Logger;
import com.telberen.client.api.civil.device.GetAlarmPlanConfig;
import com.telberen.client.api.civil.device.SetAlarmPlanConfig;
import com.yutai.anbao2.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlarmPlanEdit extends FragmentActivity implements
View.OnClickListener{

TextView beginTimeText;
TextView endTimeText;
Spinner startMinuteSpinner;
Spinner startHourSpinner;
Spinner endHourSpinner;
Spinner endMinuteSpinner;
/**
 * Entries 0 to 2 are period modes and 3 to 9 are Monday to Sunday, so day box n maps to
 * weekdayNames[n + 3], with Monday at n = 0.
 */
public String[] weekdayNames = {"once","everyday","workday","Monday","Tuesday","Wednesday","Thursday","Friday","Saturday","Sunday"};
private String editMode;
private String deviceSn;
private List<GetAlarmPlanConfig.ResponseData.ChannelsElement.RulesElement> ruleList = null;
private GetAlarmPlanConfig.ResponseData.ChannelsElement.RulesElement currentRule = null;
private List<SetAlarmPlanConfig.RequestData.ChannelsElement> channelPlans = new ArrayList<SetAlarmPlanConfig.RequestData.ChannelsElement>();
/**
 * Index of the edited rule in the first channel's rules; it is set only in edit mode, from the
 * position extra.
 */
private int rulePosition;
private int planIndex;
private	CheckBox[] dayCheckBoxes = new  CheckBox[7];
/**
 * buildPeriod reads this array, with index 0 for Monday through 6 for Sunday, matching
 * dayCheckBoxes.
 */
boolean [] dayChecked = new boolean[7];
private ArrayAdapter<CharSequence> startMinuteAdapter = null;
private ArrayAdapter<CharSequence> endHourAdapter = null;
private ArrayAdapter<CharSequence> endMinuteAdapter = null;
private List<CharSequence> hourItems = new ArrayList<CharSequence>();

private void initData(){
	ApiManager.getInstance().getAlarmPlanConfig(this.deviceSn, String.valueOf(this.planIndex), new PlanLoadHandler(this));
	}

/**
 * Keeps the rules to send back and, in edit mode, shows the edited rule's times and days.
 */
void showPlans(List<GetAlarmPlanConfig.ResponseData.ChannelsElement> channels) {
	// channels must hold at least one channel, and in edit mode rulePosition must be a valid index
	// into its rules.
	this.ruleList = channels.get(0).rules;
	this.channelPlans = AlarmPlanConfig.toChannelPlans(channels);
	if (this.editMode.equals("edit")) {
		this.currentRule = this.ruleList.get(this.rulePosition);
		// Hours and minutes are listed from 00, so a spinner's position equals its value. The
		// spinner listeners then rebuild both time texts.
		this.startHourSpinner.setSelection(Integer.parseInt(this.currentRule.beginTime.substring(0, 2)));
		// Times must be in HH:MM form: for 08:30, characters 0 to 1 give hour 8 and characters 3
		// to 4 give minute 30.
		this.startMinuteSpinner.setSelection(Integer.parseInt(this.currentRule.beginTime.substring(3, 5)));
		this.endHourSpinner.setSelection(Integer.parseInt(this.currentRule.endTime.substring(0, 2)));
		this.endMinuteSpinner.setSelection(Integer.parseInt(this.currentRule.endTime.substring(3, 5)));
		for (int n=0; n<7; n++) {
			// A day is checked when its name appears anywhere in period, so Monday,Friday checks
			// the first and fifth boxes.
			this.dayCheckBoxes[n].setChecked(this.currentRule.period.contains(this.weekdayNames[n+3]));
		}
	}
}

private String buildPeriod()
{
	String period = "";
	for (int i=0; i<7; i++)
	{
		if (this.dayChecked[i])
		{
			// day names follow the three period modes in weekdayNames
			period += this.weekdayNames[i+3];
			period += ",";
		}
	}

	// Drops the trailing comma: with Monday and Wednesday checked, Monday,Wednesday, becomes
	// Monday,Wednesday. With no day checked the period stays empty.
	if (!period.equals(""))
	{
		period = period.substring(0, period.length()-1);
	}
	return period;
}

public void saveRule()
{
	submitPlan(this.deviceSn, this.channelPlans);
}

protected void showToast(String msg){
	Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
}

public void submitPlan(String deviceSn, List<SetAlarmPlanConfig.RequestData.ChannelsElement> channelPlans ){
	ApiManager.getInstance().setAlarmPlanConfig (
			deviceSn,
			channelPlans,
			new PlanUpdateHandler(AlarmPlanEdit.this));
}

@Override
public void onBackPressed() {
	Logger.logDebug("AlarmPlanEdit","onBackPressed");
	setResult(RESULT_OK);
	super.onBackPressed();
}

@Override
public void onClick(View v){
	switch (v.getId()){
	case R.id.button1:
		// Both branches need the load to have finished, because channelPlans starts empty and
		// get(0) needs a channel. Any mode other than add edits the rule at rulePosition in place.
		if (this.editMode.equals("add"))
		{
			SetAlarmPlanConfig.RequestData.ChannelsElement.RulesElement curRule = new SetAlarmPlanConfig.RequestData.ChannelsElement.RulesElement();
			String beginTime = beginTimeText.getText().toString();
			// The time text carries a label before the time, and replace removes it, so 开始时间-08:30
			// is sent as 08:30.
			curRule.beginTime = beginTime.replace("开始时间-", "") ;
			String endTime = endTimeText.getText().toString();
			curRule.endTime = endTime.replace("结束时间-", "");
			// enable is always set true, so saving an edited rule that was off turns it back on.
			curRule.enable = true;
			curRule.period = this.buildPeriod();
			this.channelPlans.get(0).rules.add(curRule);
		} else {
			String beginTime = beginTimeText.getText().toString();
			this.channelPlans.get(0).rules.get(this.rulePosition).beginTime= beginTime.replace("开始时间-", "");
			String endTime = endTimeText.getText().toString();
			this.channelPlans.get(0).rules.get(this.rulePosition).endTime =  endTime.replace("结束时间-", "");
			this.channelPlans.get(0).rules.get(this.rulePosition).enable = true;
			this.channelPlans.get(0).rules.get(this.rulePosition).period = this.buildPeriod();
		}
		// The whole channel list is sent, so other channels and rules go back unchanged, as they
		// were loaded.
		this.saveRule();
		return;
	case R.id.button2:
		// Cancel goes through onBackPressed, so the caller still gets RESULT_OK and reloads its
		// list.
		this.onBackPressed();
		finish();

		return;
	}

}

@Override
protected void onCreate(Bundle savedInstanceState){
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_alarm_plan_edit);

	Intent intent = getIntent();
	this.deviceSn = intent.getStringExtra("sn");
	this.planIndex = intent.getIntExtra("index",0);

	// showPlans reads editMode and the spinners set below, so the reply must arrive after onCreate
	// returns.
	initData();
	Button submitButton = (Button) findViewById(R.id.button1);
	Button cancelButton = (Button) findViewById(R.id.button2);
	submitButton.setOnClickListener(this);
	cancelButton.setOnClickListener(this);
	// The type extra must be present. AlarmPlanConfig sends add, and any other value opens edit
	// mode.
	if (intent.getStringExtra("type").equals("add")) {
		submitButton.setText("确定添加");
		this.editMode = "add";
	} else {
		submitButton.setText("确定修改");
		this.editMode = "edit";
		this.rulePosition = intent.getIntExtra("position", 0);
	}

	this.beginTimeText = ((TextView) findViewById(R.id.textView1));

	this.endTimeText = ((TextView) findViewById(R.id.textView2));

	// The loop steps the id by one, so checkBox1 to checkBox7 must have consecutive ids in R.
	int i=R.id.checkBox1;
	for(int n=0; n<7; n++,i++)
	{
		this.dayCheckBoxes[n] = ((CheckBox)findViewById(i));
		this.dayCheckBoxes[n].setOnCheckedChangeListener(new AlarmPlanDayCheckListener(this));
	}


	this.startHourSpinner = ((Spinner)findViewById(R.id.spinner1));
	this.startHourSpinner.setOnItemSelectedListener(new AlarmPlanStartHourListener(this));


	this.startMinuteSpinner = ((Spinner)findViewById(R.id.spinner2));
	startMinuteAdapter=ArrayAdapter.createFromResource(this, R.array.minuterdata, android.R.layout.simple_spinner_item);
	this.startMinuteSpinner.setAdapter(startMinuteAdapter);
	startMinuteSpinner.setPrompt("开始时间-分：");
	startMinuteAdapter
			.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	this.startMinuteSpinner.setOnItemSelectedListener(new AlarmPlanStartMinuteListener(this));

	this.endHourSpinner = ((Spinner)findViewById(R.id.spinner3));
	endHourSpinner.setPrompt("结束时间-小时:");
	// Twenty-four entries from 00 to 23, so a position equals its hour, as showPlans expects.
	hourItems = Arrays.<CharSequence>asList("00","01","02","03","04","05","06","07","08","09","10","11",
			"12","13","14","15","16","17","18","19","20","21","22","23");
	endHourAdapter=new ArrayAdapter<CharSequence>
	(this, android.R.layout.simple_spinner_item, hourItems);
	endHourAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	this.endHourSpinner.setAdapter(endHourAdapter);
	this.endHourSpinner.setOnItemSelectedListener(new AlarmPlanEndHourListener(this));


	this.endMinuteSpinner = ((Spinner)findViewById(R.id.spinner4));
	endMinuteAdapter=ArrayAdapter.createFromResource(this, R.array.minuterdata, android.R.layout.simple_spinner_item);
	this.endMinuteSpinner.setAdapter(endMinuteAdapter);
	endMinuteSpinner.setPrompt("结束时间-分：");
	endMinuteAdapter
			.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	this.endMinuteSpinner.setOnItemSelectedListener(new EndTimeSelectListener(this));

	}
}
