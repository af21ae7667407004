package com.ak.h5_app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Keeps the push client id, which the push SDK broadcasts once initialised, where AccountUploadThread reads it. */
public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        FileUtils.writeFile(MainActivity.downloadDir + "/cid.txt", intent.getStringExtra("clientid"));
    }
}
