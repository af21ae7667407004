package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.widget.SeekBar;

/**
 * Drags from the user store savedProgress. seekToIndex runs with that value on release.
 */
class LandscapeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MediaPlayBackFragment fragment;
    /** Set instead of fragment for local file playback, whose listener keeps its own progress. */
    private final LandscapeFileSeekListener fileListener;
    LandscapeSeekListener(MediaPlayBackFragment f) { this.fragment = f; this.fileListener = null; }
    LandscapeSeekListener(MediaPlayBackFileFragment f) { this.fragment = null; this.fileListener = new LandscapeFileSeekListener(f); }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { if (fileListener != null) fileListener.onProgressChanged(seekBar, progress, fromUser); else if (fromUser) fragment.savedProgress = progress; }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { if (fileListener != null) fileListener.onStopTrackingTouch(seekBar); else fragment.seekToIndex(fragment.savedProgress); }
}
