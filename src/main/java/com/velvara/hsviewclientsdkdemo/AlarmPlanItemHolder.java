/*
 * Caches the views of one alarm plan row so AlarmPlanAdapter can rebind a recycled row without
 * calling findViewById again.
 */
package com.velvara.hsviewclientsdkdemo;

import android.widget.Button;
import android.widget.TextView;

/**
 * AlarmPlanConfig 内部ItemHolder
 */
class AlarmPlanItemHolder {
	final AlarmPlanAdapter adapter;
	TextView timeText;
	TextView periodText;
	Button enableButton;
	Button deleteButton;
	Button editButton;
	AlarmPlanItemHolder(AlarmPlanAdapter adapter) { this.adapter = adapter; }
}
