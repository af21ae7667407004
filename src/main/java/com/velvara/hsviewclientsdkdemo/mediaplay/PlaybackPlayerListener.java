/*
 * Turns record playback events into fragment updates, mostly by posting tasks to the fragment's
 * handler and skipping them when the handler is null. Time reports update savedProgress, which the
 * seek bars also read, and file times are formatted before they are posted. Player results are
 * split by storage type: public cloud uses codes 0, 1 and 4, while any other storage type, or no
 * record, uses 0, 1, 3 and 5. Code 2 with type 5 is checked before either split.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import com.mm.Api.Time;
import com.mm.uc.BasePlayerEventListener;
import com.yutai.anbao2.R;

import app.device.StorageType;

class PlaybackPlayerListener extends BasePlayerEventListener {
    final MediaPlayBackFragment fragment;
    PlaybackPlayerListener(MediaPlayBackFragment f) { this.fragment = f; }
    @Override
    public void onStreamStartRequest(int i) { fragment.showLoading(R.string.video_monitor_loading); }
    @Override
    public void onNetworkDisconnected(int i) { fragment.onStopPlayback(R.string.video_monitor_record_play_error); }
    @Override
    public void onPlayFinished(int i) { fragment.postUiUpdate(); }

    @Override
    public void onFileTime(int i, Time start, Time end) {
        // Hours are not wrapped at 24: 3725 s gives 01:02:05, while 90061 s gives 25:01:01.
        int sh = (int)start.toSeconds() / 3600, sm = (int)(start.toSeconds()/60) % 60, ss = (int)start.toSeconds() % 60;
        int eh = (int)end.toSeconds() / 3600, em = (int)(end.toSeconds()/60) % 60, es = (int)end.toSeconds() % 60;
        String startStr = String.format("%02d:%02d:%02d",sh,sm,ss), endStr = String.format("%02d:%02d:%02d",eh,em,es);
        System.out.println("timetest:" + startStr); System.out.println("timetest:" + endStr);
        // Posted only while the static sLoaded is true; the task receives end and its text before
        // start and its text.
        if (MediaPlayBackFragment.sLoaded) { if (fragment.handler != null) fragment.handler.post(new FileTimeUpdateTask(this, end, start, endStr, startStr)); }
    }

    @Override
    public void onPlayerTime(int i, Time time) {
        long progress = time.toSeconds(); System.out.println("timetest" + progress);
        // Record start time is in milliseconds; progress is relative to it unless sLoaded
        long offset = MediaPlayBackFragment.sLoaded ? 0L : fragment.recordInfo.getStartTime() / 1000L;
        // Example: when not loaded, a record start of 1,000,000 ms gives an offset of 1000, so a
        // time of 1060 s stores 60.
        fragment.savedProgress = (int)(progress - offset);
        // The task gets the absolute seconds, not the relative value.
        if (fragment.handler != null) fragment.handler.post(new PlayerProgressTask(this, time, progress));
    }

    @Override
    public void onPlayerResult(int i, int code, int type) {
        System.out.println("winIndex:" + i + "code:" + code + "type:" + type);
        // This check sits before the storage split, so it can fire alongside either switch.
        if (code == 2 && type == 5) {
            if (fragment.handler != null) fragment.handler.post(new PlaybackStartTask(this));
        }
        // A null recordInfo falls to the other branch.
        if (fragment.recordInfo != null && fragment.recordInfo.getStorageType() == StorageType.PublicCloud) {
            switch (code) {
                case 0:
                    if (fragment.handler != null) fragment.handler.post(new PublicCloudFinishTask(this));
                    break;
                case 1:
                    System.out.println("MediaPlayBackFragment*****+play pulic cloud video from CloudStorageCode.HLS_DOWNLOAD_BEGIN");
                    // Only the head of the queue is used; clear drops any other pending seek.
                    if (fragment.seekQueue.size() > 0) {
                        long st = fragment.seekQueue.poll();
                        System.out.println("MediaPlayBackFragment*****onPlay+play pulic cloud video from time:" + st);
                        fragment.seekQueue.clear();
                        fragment.player.seekAsync(0, new Time(st));
                    }
                    break;
                case 4:
                    // Called directly here, not posted through the handler.
                    fragment.onStopPlayback(R.string.video_monitor_play_error);
                    break;
            }
        } else {
            switch (code) {
                case 0:
                case 3:
                    if (fragment.handler != null) fragment.handler.post(new PlaybackStateTask(this));
                    break;
                case 1:
                    fragment.postUiUpdate();
                    break;
                case 5:
                    if (fragment.handler != null) fragment.handler.post(new PlaybackEventTask(this));
                    break;
            }
        }
    }

    @Override
    public void onReceiveData(int i, int dataSize) { fragment.receivedBytes += dataSize; }
    @Override
    public void onStreamPlayed(int i) {
        if (fragment.handler != null) fragment.handler.post(new StreamPlayedTask(this));
    }
}
