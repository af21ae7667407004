/*
 * Lets a host find out when a MediaPlayFragment is ready.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

public interface FragmentCallback {
    public abstract void onFragmentReady(MediaPlayFragment fragment);
}
