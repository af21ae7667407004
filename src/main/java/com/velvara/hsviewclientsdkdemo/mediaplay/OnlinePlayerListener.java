/*
 * Receives live player events and hands the UI work to the fragment's handler. Received bytes are
 * summed, a stream start request shows a loading text, a played stream posts the data-cache task,
 * and result codes 0, 1 and 3 post the play-error task.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import com.mm.uc.BasePlayerEventListener;
import com.yutai.anbao2.R;

class OnlinePlayerListener extends BasePlayerEventListener {
    final MediaPlayOnlineFragment fragment;
    OnlinePlayerListener(MediaPlayOnlineFragment f) { this.fragment = f; }
    @Override
    public void onReceiveData(int i, int dataSize) { fragment.receivedBytes += dataSize;
    }
    @Override
    public void onStreamStartRequest(int i) { fragment.showLoading(R.string.video_monitor_loading); }
    @Override
    public void onStreamPlayed(int i) {
        if (fragment.handler != null) fragment.handler.post(new DataCacheTask(this));
    }
    @Override
    public void onPlayerResult(int i, int code, int type) {
        // Other result codes are ignored, and nothing is posted when the handler is null.
        switch (code) {
            case 0:
            case 1:
            case 3:
                if (fragment.handler != null) fragment.handler.post(new PlayErrorTask(this));
                break;
        }
    }
}
