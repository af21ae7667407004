package com.easemob.applib.controller;

import com.easemob.EMCallBack;
import com.easemob.chatuidemo.DemoHXSDKHelper;

/**
 * Stand-in for the chat demo's SDK helper (part of the outside chat SDK, not rebuilt). Its one
 * instance is the demo's DemoHXSDKHelper; the stand-in's sign-in keeps no session, so logout
 * only reports success.
 */
public class HXSDKHelper {

    private static HXSDKHelper instance;

    public static synchronized HXSDKHelper getInstance() {
        if (instance == null) {
            instance = new DemoHXSDKHelper();
        }
        return instance;
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
