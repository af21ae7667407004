/*
 * Receives the outcome of a channel-list load on the main thread. On what 0 it installs msg.obj as
 * the activity's device list and refreshes the adapter. Any other code logs and toasts a failure
 * message.
 */
package com.velvara.hsviewclientsdkdemo;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

class ChannelListHandler extends Handler {
    final Lechange_MainActivity activity;

    ChannelListHandler(Lechange_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            // The list is replaced rather than merged; the adapter reads activity.deviceList on
            // every call, so the notify redraws straight from the new object.
            activity.deviceList = (List) msg.obj;
            activity.deviceAdapter.notifyDataSetChanged();
            return;
        }
        Log.d("device", "加载通道列表失败");
        Toast.makeText(activity, "加载通道列表失败", Toast.LENGTH_SHORT).show();
    }
}
