/*
 * Answers the delete-plan dialog: the positive button removes the rule at ruleIndex from the first
 * channel's rules and saves all plans, and other buttons leave the list unchanged.
 */
package com.velvara.hsviewclientsdkdemo;

import android.content.DialogInterface;

/**
 * AlarmPlanConfig 内部删除计划对话框监听器
 */
class AlarmPlanRuleDeleteListener implements DialogInterface.OnClickListener {
	final AlarmPlanConfig config;
	private final int ruleIndex;
	AlarmPlanRuleDeleteListener(AlarmPlanConfig config, int ruleIndex) {
		this.config = config;
		this.ruleIndex = ruleIndex;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			// Only channel 0 is edited, so ruleIndex must index that channel's rule list.
			config.channelPlans.get(0).rules.remove(ruleIndex);
			config.saveAllPlans();
			break;
		}
	}
}
