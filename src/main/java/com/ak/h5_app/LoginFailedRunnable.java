/*
 * Runs on the UI thread after loading groups or conversations failed. It closes the progress
 * dialog, logs the chat account out to reset its data, and shows the login-failure toast.
 */
package com.ak.h5_app;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.yutai.anbao2.R;

class LoginFailedRunnable implements Runnable {
		final LoginCallback callback;

		LoginFailedRunnable(LoginCallback loginCallback, ProgressDialog pd) {
			this.callback = loginCallback;
			this.progressDialog = pd;
		}

	private final ProgressDialog progressDialog;

    @Override
    public void run() {
        progressDialog.dismiss();
        // 取好友或者群聊失败，不让进入主页面
        // 重置数据
        DemoHXSDKHelper.getInstance().logout(true,null);
        Toast.makeText(callback.jsBridge.activity.getApplicationContext(),
                R.string.login_failure_failed, Toast.LENGTH_LONG).show();
    }
}
