/*
 * Closes the main activity on any touch of the view it is attached to. Returning false leaves the
 * event unconsumed.
 */
package com.velvara.hsviewclientsdkdemo;

import android.view.MotionEvent;
import android.view.View;

class FinishOnTouchListener implements View.OnTouchListener {
    final Lechange_MainActivity activity;

    FinishOnTouchListener(Lechange_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.finish();
        return false;
    }
}
