package com.yutai.anbao;

import android.content.Context;

/**
 * Stand-in for the AppConnect offer wall (an ad service, not rebuilt): showOffers keeps the user
 * id of the last wall shown in {@link #shownFor}.
 */
public class AppConnect {

    public static String shownFor;

    private static final AppConnect instance = new AppConnect();

    private String appId;
    private String channel;

    public static AppConnect getInstance(String appId, String channel, Context context) {
        instance.appId = appId;
        instance.channel = channel;
        return instance;
    }

    public static AppConnect getInstance(Context context) {
        return instance;
    }

    public void showOffers(Context context, String userId) {
        shownFor = userId;
    }
}
