/*
 * Shows the outcome of creating a child account as a toast on the activity: what 0 means created,
 * and what 1 means the account already exists.
 */
package com.velvara.hsviewclientsdkdemo;

import android.os.Handler;
import android.os.Message;

/**
 * 创建子账号结果 Handler
 */
class AddChildUserHandler extends Handler {
    final AddChildUserActivity activity;
    AddChildUserHandler(AddChildUserActivity activity) { this.activity = activity; }
    @Override
    public void handleMessage(Message msg) {
        // Any other what value falls through the switch and gives no feedback.
        switch (msg.what) {
            case 0:
                activity.showToast("创建成功");
                break;
            case 1: activity.showToast("账号已存在");
                break;
        }
    }
}
