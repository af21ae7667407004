/*
 * Positive-button listener of the update dialog; it keeps the download url and starts
 * downloadUpdate with it when clicked.
 */
package com.ak.h5_app;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener{
		final MainActivity activity;

	UpdateConfirmListener(MainActivity mainActivity, String url) {
		this.activity = mainActivity;
		this.url = url;
	}
	
	private final String url;
	@Override
		public void onClick(DialogInterface dialog, int which) {
			
			activity.downloadUpdate(url);
		}
    }
