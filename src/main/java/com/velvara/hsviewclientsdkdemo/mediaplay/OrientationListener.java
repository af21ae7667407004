package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.content.Context;
import android.view.OrientationEventListener;

class OrientationListener extends OrientationEventListener {
    final MediaPlayFragment fragment;

    OrientationListener(MediaPlayFragment mediaplayfragment, Context context, int i) {
        super(context, i);
        fragment = mediaplayfragment;
    }

    /**
     * i is the device angle in degrees, or ORIENTATION_UNKNOWN. Calls are dropped once the
     * activity is gone or finishing.
     */
    public void onOrientationChanged(int i) {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.handleOrientationChanged(i);
        }
    }
}
