/*
 * Handles the confirmation dialog on the add-device screen: only the positive button opens the
 * sound-wave guide, and any other button does nothing.
 */
package com.velvara.hsviewclientsdkdemo;

import android.content.DialogInterface;

/**
 * AddDevice1Activity 内部确认对话框监听器
 */
class AddDevice1DialogListener implements DialogInterface.OnClickListener {
	final AddDevice1Activity activity;
	AddDevice1DialogListener(AddDevice1Activity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			activity.showSoundWaveGuide();
			break;
		}
	}
}
