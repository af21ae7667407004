package com.velvara.hsviewclientsdkdemo;

import android.os.Handler;

/**
 * AddChildUserActivity 内部Handler. The replies to the add request go to AddChildUserHandler.
 */
class ChildUserHandler extends Handler {
    final AddChildUserActivity activity;
    ChildUserHandler(AddChildUserActivity activity) { this.activity = activity; }
}
