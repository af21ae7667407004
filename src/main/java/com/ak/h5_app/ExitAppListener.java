/*
 * Button listener for the fatal-error alert. It dismisses the dialog and then ends the whole
 * process with System.exit(0), not just the activity.
 */
package com.ak.h5_app;

import android.content.DialogInterface;

class ExitAppListener implements DialogInterface.OnClickListener{
	final MessageHandler handler;

    ExitAppListener(MessageHandler messageHandler){
		this.handler = messageHandler;
	}

	@Override
                 public void onClick(DialogInterface dialog, int which) {
                     dialog.dismiss();
                     System.exit(0);
                 }
             }
