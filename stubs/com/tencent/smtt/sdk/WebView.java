package com.tencent.smtt.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the X5 WebView (an outside browser engine, not rebuilt): a view holding an
 * android.webkit.WebView, to which it hands on every call.
 */
public class WebView extends FrameLayout {

    private final android.webkit.WebView view;
    private final WebSettings settings;

    public WebView(Context context) {
        super(context);
        view = new android.webkit.WebView(context);
        addView(view);
        settings = new WebSettings(view.getSettings());
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void loadUrl(String url) {
        view.loadUrl(url);
    }

    public void addJavascriptInterface(Object object, String name) {
        view.addJavascriptInterface(object, name);
    }
}
