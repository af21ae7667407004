/*
 * Landscape seek bar for file playback: only user drags update the fragment's progress, and
 * releasing the bar calls seekBy with that stored value.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.widget.SeekBar;

class LandscapeFileSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MediaPlayBackFileFragment fragment;
    LandscapeFileSeekListener(MediaPlayBackFileFragment f) { this.fragment = f; }
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { if (fromUser) fragment.progress = progress; }
    public void onStartTrackingTouch(SeekBar seekBar) { }
    public void onStopTrackingTouch(SeekBar seekBar) { fragment.seekBy(fragment.progress); }
}
