/*
 * Turns gestures on the live window into PTZ commands on the fragment. A slide or a long press
 * sends the mapped direction when it begins and stop when it ends, and a finished pinch sends a
 * single zoom in or zoom out. Long press begin is the only call that passes true as the second
 * argument.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import com.mm.uc.BaseWindowListener;
import com.mm.uc.IWindowListener;

class PtzWindowListener extends BaseWindowListener {
    final MediaPlayOnlineFragment fragment;
    PtzWindowListener(MediaPlayOnlineFragment f) { this.fragment = f; }
    // Maps a window gesture direction to a PTZ command; null for an unknown direction
    private PtzDirection toAction(IWindowListener.Direction dir) {
        // The slide and long-press handlers pass a null result on to onPtzControl unchanged.
        PtzDirection action = null;
        switch (dir) {
            case Up: action = PtzDirection.up; break;
            case Down: action = PtzDirection.down; break;
            case Left: action = PtzDirection.left; break;
            case Right: action = PtzDirection.right; break;
            case Left_up: action = PtzDirection.leftUp; break;
            case Left_down: action = PtzDirection.leftDown; break;
            case Right_up: action = PtzDirection.rightUp; break;
            case Right_down: action = PtzDirection.RightDown; break;
            default: break;
        }
        return action;
    }
    @Override
    public void onPTZZoomEnd(int winIndex, IWindowListener.ZoomType type) {
        System.out.println("onPTZZoomEnd");
        // Any zoom type other than ZOOM_IN is sent as zoom out, and no stop command follows it.
        fragment.onPtzControl(type == IWindowListener.ZoomType.ZOOM_IN ? PtzDirection.zoomin : PtzDirection.zoomout, false);
    }
    @Override
    public void onSlippingBegin(IWindowListener.Direction dir) { System.out.println("onSlippingBegin"); fragment.onPtzControl(toAction(dir), false); }
    @Override
    public void onSlippingEnd(IWindowListener.Direction dir) { System.out.println("onSlippingEnd"); fragment.onPtzControl(PtzDirection.stop, false); }
    @Override
    public boolean onWindowLongPressBegin(int winIndex, IWindowListener.Direction dir) { System.out.println("onWindowLongPressBegin"); fragment.onPtzControl(toAction(dir), true); return false; }
    @Override
    public boolean onWindowLongPressEnd(int winIndex, IWindowListener.Direction dir) { System.out.println("onWindowLongPressEnd"); fragment.onPtzControl(PtzDirection.stop, false); return false; }
}
