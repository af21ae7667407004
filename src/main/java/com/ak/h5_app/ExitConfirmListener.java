package com.ak.h5_app;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener{
		final MainActivity activity;

	ExitConfirmListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
		public void onClick(DialogInterface arg0, int arg1) {
			switch (arg1) {
	        case AlertDialog.BUTTON_POSITIVE:
	        	activity.finish();
	            break;
	        default:
	            break;
	        }
			
		}
    	
    }
