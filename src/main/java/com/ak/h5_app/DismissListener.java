/*
 * Dialog button listener that only dismisses its own dialog; the update dialog uses it for its
 * negative button.
 */
package com.ak.h5_app;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener{
		final MainActivity activity;

	DismissListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}
	
	@Override
		public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
