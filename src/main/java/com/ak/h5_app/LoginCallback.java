/*
 * Chat-login callback invoked by the chat SDK. On error it hands LoginErrorRunnable to the UI
 * thread. On success it stores the credentials, loads groups and conversations, writes the
 * built-in contacts, updates the nickname, closes the progress dialog and opens
 * HuanXinMainActivity. It reads loggingIn, userName and password from the activity reached through
 * jsBridge.
 */
package com.ak.h5_app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.HuanXinMainActivity;

class LoginCallback implements EMCallBack{
	
	final JsBridge jsBridge;
	
	LoginCallback(JsBridge bridge, ProgressDialog pd){
		this.progressDialog = pd;
		this.jsBridge = bridge;
	}
	
	private final ProgressDialog progressDialog;

	@Override
	public void onError(int code, String message) {
		// Closing the dialog is UI work, so the error path posts a runnable to the main thread
		// instead of acting here.
		jsBridge.activity.runOnUiThread(new LoginErrorRunnable(this, progressDialog));
        
	}

	@Override
	public void onProgress(int progress, String status) {
		
	}

	@Override
	public void onSuccess() {
		// A success that arrives after the activity stopped logging in is ignored, and no screen
		// opens.
		if (!jsBridge.activity.loggingIn) {
            return;
        }

        // ** manually load all local groups and
        // conversations
        DemoApplication.getInstance().setUserName(jsBridge.activity.userName);
        DemoApplication.getInstance().setPassword(jsBridge.activity.password);
        try {


             // Loading must finish before the chat screen opens. Any exception here aborts the
             // login through LoginFailedRunnable.
             EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
            jsBridge.activity.syncContacts();
        } catch (Exception e) {
            e.printStackTrace();
            // 取好友或者群聊失败，不让进入主页面
            jsBridge.activity.runOnUiThread(new LoginFailedRunnable(this, progressDialog));
            return;
        }
        boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(
        		DemoApplication.currentUserNick.trim());

        // A failed nickname update is only logged and does not stop the login.
        if (!updatenick) {
            Log.e("LoginActivity", "update current user nick fail");
        }

        // The dialog is dismissed only while the activity is not finishing and the dialog is still
        // showing.
        if (!jsBridge.activity.isFinishing() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

              Intent intent = new Intent(jsBridge.activity,
                     HuanXinMainActivity.class);
             jsBridge.activity.startActivity(intent);
    }
}
