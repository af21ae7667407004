package com.ak.h5_app;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener{
		final MainActivity activity;

	UpdateConfirmListener(MainActivity mainActivity, String s) {
		this.activity = mainActivity;
		this.url = s;
	}
	
	private final String url;
	@Override
		public void onClick(DialogInterface arg0, int arg1) {
			
			activity.downloadUpdate(url);
		}
    }
