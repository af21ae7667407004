/*
 * Cancel listener that dismisses the dialog when it is cancelled, for example by the back key.
 */
package com.ak.h5_app;

import android.content.DialogInterface;

class DismissOnCancelListener implements DialogInterface.OnCancelListener{
		final MainActivity activity;

	DismissOnCancelListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}
	
	@Override
		public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}
    }
