/*
 * Handles player window gestures for the playback fragment. Every drag start is accepted, drag
 * moves and ends use the base behaviour, and selecting a window acts like a click on the
 * fragment's windowView.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import com.mm.uc.BaseWindowListener;

class PlaybackWindowListener extends BaseWindowListener {
    final MediaPlayBackFragment fragment;

    PlaybackWindowListener(MediaPlayBackFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onTranslateBegin(int i) {
        return true;
    }

    @Override
    public void onTranslate(int index, float dx, float dy) {
        super.onTranslate(index, dx, dy);
    }

    @Override
    public boolean onTranslateEnd(int i) {
        return super.onTranslateEnd(i);
    }

    @Override
    public void onWindowSelected(int index) {
        fragment.onClick(fragment.windowView);
    }
}
