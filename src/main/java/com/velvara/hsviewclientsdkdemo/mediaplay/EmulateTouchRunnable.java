/*
 * Simulates a short drag by injecting a down, a move and an up event one after another through
 * Instrumentation, at the same offset in x and y. The events are stored in the fragment's
 * downEvent, moveEvent and upEvent fields, so the fragment keeps references to them after the run.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.app.Instrumentation;
import android.os.SystemClock;
import android.view.MotionEvent;

class EmulateTouchRunnable implements Runnable {
    final MediaPlayFragment fragment;

    EmulateTouchRunnable(MediaPlayFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        try {
            Instrumentation instrumentation = new Instrumentation();
            // 180dp in pixels, rounded. For example, density 2.0 gives 360.
            int position = (int) ((180F * fragment.getResources().getDisplayMetrics().density) + 0.5F);
            long eventTime = SystemClock.uptimeMillis();
            // Events are 10 ms apart and end 10 px from the start.
            fragment.downEvent = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_DOWN, position, position, 0);
            // sendPointerSync waits until each event has been handled, so the three events arrive
            // in order.
            instrumentation.sendPointerSync(fragment.downEvent);
            eventTime += 10L;
            fragment.moveEvent = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_MOVE, position + 10, position + 10, 0);
            instrumentation.sendPointerSync(fragment.moveEvent);
            eventTime += 10L;
            fragment.upEvent = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_UP, position + 10, position + 10, 0);
            instrumentation.sendPointerSync(fragment.upEvent);
            return;
        } catch (Exception exception) {
            System.out.println((new StringBuilder()).append("********emulate touch event:")
                                                    .append(exception.getMessage())
                                                    .toString());
        }
    }
}
