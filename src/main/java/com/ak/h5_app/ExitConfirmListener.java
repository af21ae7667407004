/*
 * Click listener shared by both buttons of the back-key exit dialog. It finishes MainActivity only
 * for the positive button and ignores any other.
 */
package com.ak.h5_app;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener{
		final MainActivity activity;

	ExitConfirmListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
		public void onClick(DialogInterface dialog, int which) {
			// setButton assigns BUTTON_POSITIVE and setButton2 BUTTON_NEGATIVE, so only the first
			// button exits.
			switch (which) {
	        case AlertDialog.BUTTON_POSITIVE:
	        	activity.finish();
	            break;
	        default:
	            break;
	        }
			
		}
    	
    }
