/*
 * Main-thread dispatcher for codes posted by worker threads and callbacks. It starts the web view,
 * swaps in the downloaded app page, reloads data, shows the fatal alert and calls page JavaScript
 * functions. Codes are checked in turn, and each matching branch either returns or falls through
 * checks that cannot match, so a message runs one action.
 */
package com.ak.h5_app;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

class MessageHandler extends Handler{
	final MainActivity activity;

    MessageHandler(MainActivity mainActivity){
		this.activity = mainActivity;
	}

	@Override
        public void handleMessage(Message msg) {

            // Code 2 comes from web core init; it falls through the remaining checks, none of
            // which match 2.
            if( msg.what == 2 ){
                activity.initWebView();
            }
            if (msg.what == MainActivity.MSG_LOAD_APP) {
                try {
                    // Any exception, such as webView still being null, is swallowed, so a load
                    // request cannot crash the app.
                    activity.webView.loadUrl("file://" + MainActivity.dataDir + "/app/index.html");
                } catch ( Exception exception ){

                }
                return;

            }

           if( msg.what == 1 ){
        	// Code 1 carries the payment result string in msg.obj, which is parsed before its
        	// status is read.
        	com.ak.pay.util.PaymentTask payTask = new com.ak.pay.util.PaymentTask((String) msg.obj);
   		  	payTask.parseResult();
			   String resultInfo = payTask.getResultStatus();
			   if (!TextUtils.equals(resultInfo, "9000")) {
				   TextUtils.equals(resultInfo, "8000");
			   }

               return; 
           }
           if( msg.what == MainActivity.MSG_FLUSH_DATA ){
               // flushAppData must be defined by the page currently loaded.
               activity.webView.loadUrl("javascript:flushAppData()");
               return;
           }
           if( msg.what == MainActivity.MSG_SHOW_ALERT ){
               // Shown when the version check or the data download fails; its only button ends the
               // process.
               new AlertDialog.Builder(activity)
                       .setTitle("")
                       .setMessage("")
                             .setPositiveButton("\u9000\u51fa", new ExitAppListener(this)
                       )
                       .create().show();
               return;
           }
           if( msg.what == MainActivity.MSG_SHOW_WECHAT_HINT ){
               // The hint is shown through the page's own showAlert function, not a native dialog.
               activity.webView.loadUrl("javascript:showAlert('" + "\u8bf7\u5b89\u88c5\u624b\u673a\u5fae\u4fe1\u540e\u4f7f\u7528" + "')");
               return;
           }
           if( msg.what == MainActivity.MSG_REGIST_CHAT){

              Log.e("", "");
               // Asks the page to run its registChat function.
               activity.webView.loadUrl("javascript:registChat()");

               return;
           }
           if( msg.what == MainActivity.MSG_CHECK_LIST){
               activity.conversationList.isEmpty();
           }
    }

    }
