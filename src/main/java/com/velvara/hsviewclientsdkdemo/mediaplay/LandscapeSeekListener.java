/*
 * Landscape record seek bar: user drags store the value in savedProgress, and release calls
 * seekToIndex with it. Because time reports also write savedProgress, a release without a drag
 * reuses the latest reported value.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.widget.SeekBar;

class LandscapeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MediaPlayBackFragment fragment;
    LandscapeSeekListener(MediaPlayBackFragment f) { this.fragment = f; }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { if (fromUser) fragment.savedProgress = progress; }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { fragment.seekToIndex(fragment.savedProgress); }
}
