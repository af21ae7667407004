/*
 * Player event listener for file playback. onFileTime, onPlayerTime and onPlayFinished each post a
 * task to the UI thread through the fragment's activity; the task holds this listener and the
 * event's values. onBadFile shows a toast at once, and no callback uses the leading int argument.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import com.mm.Api.Time;
import com.mm.uc.BasePlayerEventListener;

/**
 * Time and finish callbacks go through runOnUiThread, so the fragment must still have an activity.
 */
class FilePlayerListener extends BasePlayerEventListener {
    final MediaPlayBackFileFragment fragment;
    FilePlayerListener(MediaPlayBackFileFragment f) { this.fragment = f; }
    @Override
    public void onFileTime(int i, Time start, Time end) { fragment.getActivity().runOnUiThread(new FileTimeTask(this, start, end)); }
    @Override
    public void onPlayerTime(int i, Time time) { fragment.getActivity().runOnUiThread(new PlayerTimeTask(this, time)); }
    @Override
    public void onPlayFinished(int i) { fragment.getActivity().runOnUiThread(new FileEndTask(this)); }
    @Override
    public void onBadFile(int i) { fragment.showToast("文件格式不支持"); }
}
