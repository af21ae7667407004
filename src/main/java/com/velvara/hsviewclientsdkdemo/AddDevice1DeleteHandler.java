/*
 * Shows a deletion-succeeded toast on the activity when a what-0 message arrives; every other what
 * value is ignored.
 */
package com.velvara.hsviewclientsdkdemo;

import android.os.Handler;
import android.os.Message;

/**
 * AddDevice1Activity 内部删除结果Handler
 */
class AddDevice1DeleteHandler extends Handler {
    final AddDevice1Activity activity;
    AddDevice1DeleteHandler(AddDevice1Activity activity) { this.activity = activity; }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what==0) {
            activity.showToast("删除成功");
        }
    }
}
