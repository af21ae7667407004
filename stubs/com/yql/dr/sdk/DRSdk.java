package com.yql.dr.sdk;

import android.content.Context;

/** Stand-in for the DR offer wall (an ad service, not rebuilt): showOfferWall only counts the walls shown, in {@link #shown}. */
public class DRSdk {

    public static int shown;

    public static void showOfferWall(Context context, int type) {
        shown++;
    }
}
