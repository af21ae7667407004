package com.velvara.hsviewclientsdkdemo.mediaplay;

/**
 * Action codes that MediaPlayActivity stores for its title bar buttons.
 */
public interface TitleBarAction {
    /** The left button finishes the screen. */
    int ACTION_BACK = 1;
    /** The right button of alarm playback. */
    int ACTION_ALARM = 2;
}
