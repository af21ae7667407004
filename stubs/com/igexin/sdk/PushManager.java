package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Stand-in for the push SDK (an outside push service, not rebuilt). initialize gives this install
 * a client id and hands it to the app as the broadcast {@link #ACTION_CLIENT_ID}, whose extra
 * "clientid" holds it. No pushes arrive.
 */
public class PushManager {

    public static final String ACTION_CLIENT_ID = "com.igexin.sdk.action.CLIENT_ID";

    private static final PushManager instance = new PushManager();

    private final String clientId = UUID.randomUUID().toString().replace("-", "");

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        Intent intent = new Intent(ACTION_CLIENT_ID);
        intent.setPackage(context.getPackageName());
        intent.putExtra("clientid", clientId);
        context.sendBroadcast(intent);
    }
}
