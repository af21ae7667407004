package cn.dow.android;

import android.content.Context;

/** Stand-in for the DOW offer wall (an ad service, not rebuilt): show only counts the walls shown, in {@link #shown}. */
public class DOW {

    public static int shown;

    private static final DOW instance = new DOW();

    public static DOW getInstance(Context context) {
        return instance;
    }

    public void show(Context context) {
        shown++;
    }
}
