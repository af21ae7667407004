package com.velvara.hsviewclientsdkdemo;

import android.widget.CompoundButton;

import com.yutai.anbao2.R;

/**
 * AlarmPlanEdit 内部星期选择监听器
 */
class AlarmPlanDayCheckListener implements CompoundButton.OnCheckedChangeListener {
	final AlarmPlanEdit edit;
	AlarmPlanDayCheckListener(AlarmPlanEdit edit) {
		this.edit = edit;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Relies on the day boxes having consecutive ids starting at checkBox1, as AlarmPlanEdit
		// looks them up. For example, id checkBox1 + 3 sets index 3.
		edit.dayChecked[buttonView.getId() - R.id.checkBox1] = isChecked;
	}
}
