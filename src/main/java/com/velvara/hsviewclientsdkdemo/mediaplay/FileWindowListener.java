/*
 * Window gestures for file playback: selecting the window acts as a press on the portrait play
 * button in any orientation. Translate begin returns true, while translate and translate end defer
 * to the base class.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import com.mm.uc.BaseWindowListener;

class FileWindowListener extends BaseWindowListener {
    final MediaPlayBackFileFragment fragment;
    FileWindowListener(MediaPlayBackFileFragment f) { this.fragment = f; }
    @Override
    public void onWindowSelected(int i) { fragment.onClick(fragment.portraitPlayButton); }
    @Override
    public void onTranslate(int i, float dx, float dy) { super.onTranslate(i, dx, dy); }
    @Override
    public boolean onTranslateBegin(int i) { return true; }
    @Override
    public boolean onTranslateEnd(int i) { return super.onTranslateEnd(i); }
}
