/*
 * Portrait counterpart of the landscape record seek bar: drags set savedProgress and release calls
 * seekToIndex. Without a drag, the value last written by the player's time reports is used.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.widget.SeekBar;

class PortraitSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MediaPlayBackFragment fragment;
    PortraitSeekListener(MediaPlayBackFragment f) { this.fragment = f; }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { if (fromUser) fragment.savedProgress = progress; }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { fragment.seekToIndex(fragment.savedProgress); }
}
