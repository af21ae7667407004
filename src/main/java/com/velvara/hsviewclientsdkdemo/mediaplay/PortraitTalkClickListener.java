/*
 * Set on the portrait talk button when the channel has no talk ability. Each click only shows the
 * unsupported-talk toast.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.view.View;

import com.yutai.anbao2.R;

class PortraitTalkClickListener implements android.view.View.OnClickListener {
    final MediaPlayOnlineFragment fragment;

    PortraitTalkClickListener(MediaPlayOnlineFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.showToast(R.string.video_monitor_unsupport_audio_talk);
    }
}
