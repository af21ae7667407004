package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the X5 web core's start-up (an outside browser engine, not rebuilt). There is no
 * core to load, since {@link WebView} hands on to android.webkit.WebView: preInit reports the core
 * and the view ready on the main thread, and from then on the core counts as initialised.
 */
public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished();
    }

    private static boolean coreInited;

    public static boolean isTbsCoreInited() {
        return coreInited;
    }

    public static void preInit(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                coreInited = true;
                callback.onCoreInitFinished();
                callback.onViewInitFinished();
            }
        });
    }
}
