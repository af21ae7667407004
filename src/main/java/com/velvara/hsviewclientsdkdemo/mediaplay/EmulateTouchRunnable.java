package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.app.Instrumentation;
import android.os.SystemClock;
import android.view.MotionEvent;

class EmulateTouchRunnable implements Runnable {
    final MediaPlayFragment fragment;

    EmulateTouchRunnable(MediaPlayFragment mediaplayfragment) {
        fragment = mediaplayfragment;
    }

    public void run() {
        try {
            Instrumentation instrumentation = new Instrumentation();
            // 180dp in pixels, rounded. For example, density 2.0 gives 360.5 + 0.5 = 361.0, then
            // 361.
            int i = (int) ((180F * fragment.getResources().getDisplayMetrics().density) + 0.5F);
            long l = SystemClock.uptimeMillis();
            // Events are 10 ms apart and end 10 px from the start. Action 0 is ACTION_DOWN, 2 is
            // ACTION_MOVE and 1 is ACTION_UP.
            fragment.downEvent = MotionEvent.obtain(l, l, 0, i, i, 0);
            instrumentation.sendPointerSync(fragment.downEvent);
            l += 10L;
            fragment.moveEvent = MotionEvent.obtain(l, l, 2, i + 10, i + 10, 0);
            instrumentation.sendPointerSync(fragment.moveEvent);
            l += 10L;
            fragment.upEvent = MotionEvent.obtain(l, l, 1, i + 10, i + 10, 0);
            instrumentation.sendPointerSync(fragment.upEvent);
            return;
        } catch (Exception exception) {
            System.out.println((new StringBuilder()).append("********emulate touch event:")
                                                    .append(exception.getMessage())
                                                    .toString());
        }
    }
}
