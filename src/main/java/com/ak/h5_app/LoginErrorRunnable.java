/*
 * When run, closes the progress dialog and posts MSG_REGIST_CHAT to MainActivity's static handler.
 */
package com.ak.h5_app;

import android.app.ProgressDialog;
import android.os.Message;

class LoginErrorRunnable implements Runnable {
	final LoginCallback callback;

	LoginErrorRunnable(LoginCallback loginCallback, ProgressDialog pd) {
		this.callback = loginCallback;
		this.progressDialog = pd;
	}

	private final ProgressDialog progressDialog;

    @Override
    public void run() {
        progressDialog.dismiss();
        // A fresh Message carrying only what, with no args or obj.
        Message message = new Message();
        message.what = MainActivity.MSG_REGIST_CHAT;
        MainActivity.handler.sendMessage(message);
    }
}
