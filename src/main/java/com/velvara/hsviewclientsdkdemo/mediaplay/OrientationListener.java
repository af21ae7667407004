package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.content.Context;
import android.view.OrientationEventListener;

class OrientationListener extends OrientationEventListener {
    final MediaPlayFragment fragment;

    OrientationListener(MediaPlayFragment fragment, Context context, int rate) {
        super(context, rate);
        this.fragment = fragment;
    }

    /**
     * orientation is the device angle in degrees, or ORIENTATION_UNKNOWN. Calls are dropped once the
     * activity is gone or finishing.
     */
    public void onOrientationChanged(int orientation) {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.handleOrientationChanged(orientation);
        }
    }
}
