/*
 * Feeds the alarm plans of AlarmPlanConfig to a ListView, with one row per rule in
 * config.rulePlans. Each row shows the rule's time range and period and gets three listeners bound
 * to its position: enable toggle, delete and edit, all of which act through the config screen.
 * Rows are recycled through an AlarmPlanItemHolder kept in the view's tag.
 */
package com.velvara.hsviewclientsdkdemo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.yutai.anbao2.R;

/**
 * AlarmPlanConfig 内部Adapter
 */
class AlarmPlanAdapter extends BaseAdapter {
	final AlarmPlanConfig config;
	private LayoutInflater inflater;
	public AlarmPlanAdapter(AlarmPlanConfig config, Context context) {
		this.config = config;
		inflater = LayoutInflater.from(context);
	}
	/**
	 * Returns the rule straight from config.rulePlans; an index outside the list throws.
	 */
	public com.telberen.client.api.civil.device.GetAlarmPlanConfig.ResponseData.ChannelsElement.RulesElement getRule(int index) {
		return config.rulePlans.get(index);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows until plans are set.
		return config.rulePlans != null ? config.rulePlans.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getRule(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		com.telberen.client.api.civil.device.GetAlarmPlanConfig.ResponseData.ChannelsElement.RulesElement rulePlan = getRule(pos);
		AlarmPlanItemHolder holder;
		// Only a fresh row inflates the layout and looks up its views; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.alarm_plan_item, null);
			holder = new AlarmPlanItemHolder(this);
			holder.timeText = (TextView) convertView.findViewById(R.id.textView1);
			holder.periodText = (TextView) convertView.findViewById(R.id.textView2);
			holder.enableButton = (Button) convertView.findViewById(R.id.button1);
			holder.deleteButton = (Button) convertView.findViewById(R.id.button2);
			holder.editButton = (Button) convertView.findViewById(R.id.button3);
			convertView.setTag(holder);
		} else {
			holder = (AlarmPlanItemHolder) convertView.getTag();
		}
		
		// The row shows the rule's beginTime and endTime joined by a tilde, such as A~B.
		holder.timeText.setText(rulePlan.beginTime + "~" + rulePlan.endTime);
		holder.periodText.setText(rulePlan.period);
		
		// Listeners are replaced on every bind, because a recycled row may have shown another
		// position before.
		holder.deleteButton.setOnClickListener(new AlarmPlanRemoveClickListener(this, pos));
		// The switch background reflects the rule's current enable flag each time the row is
		// bound.
		if (rulePlan.enable) {
			holder.enableButton.setBackgroundResource(R.drawable.switch_on);
		} else {
			holder.enableButton.setBackgroundResource(R.drawable.switch_off);
		}
		holder.enableButton.setOnClickListener(new AlarmPlanToggleListener(this, pos));
		holder.editButton.setOnClickListener(new AlarmPlanEditClickListener(this, pos));
		
		return convertView;
	}
}
