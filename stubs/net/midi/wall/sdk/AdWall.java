package net.midi.wall.sdk;

import android.content.Context;

/** Stand-in for the MiDi offer wall (an ad service, not rebuilt): showAppOffers only counts the walls shown, in {@link #shown}. */
public class AdWall {

    public static int shown;

    public static void showAppOffers(Context context) {
        shown++;
    }
}
