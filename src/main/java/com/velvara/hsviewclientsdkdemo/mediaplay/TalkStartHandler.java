/*
 * Opens two-way talk once the talk URL arrives. It builds an RTSP talk target from the channel's
 * encryption mode and PSK, then starts talking and audio sampling. Talk is marked as opening only
 * if both calls succeed; otherwise talk is stopped.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;

import com.mm.audiotalk.AudioTalker;
import com.mm.audiotalk.target.RTSPTalkTarget;

/**
 * Handles the talk URL message. When what is 0, obj carries the URL; any other what stops talk.
 * A talk closed meanwhile, as stopLive does when the user leaves the screen, takes no message.
 */
class TalkStartHandler extends Handler {
    final MediaPlayOnlineFragment fragment;
    TalkStartHandler(MediaPlayOnlineFragment f) { this.fragment = f; }
    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive after talk has ended are dropped without stopping anything.
        if (!fragment.isTalking()) return;
        if (msg.what == 0) {
            String url = msg.obj.toString();
            boolean encrypt = fragment.channelInfo.getEncryptMode() == 1;
            String psk = fragment.channelInfo.getPsk();
            RTSPTalkTarget talkTarget = new RTSPTalkTarget();
            talkTarget.setUrl(url); talkTarget.setEncrypt(encrypt); talkTarget.setPsk(psk);
            talkTarget.setSampleRate(8000); talkTarget.setSampleDepth(16);
            talkTarget.setPackType(0); talkTarget.setEncodeType(14);
            // The fragment becomes the talker's listener, so the talker's callbacks reach it.
            fragment.audioTalker = new AudioTalker(talkTarget);
            fragment.audioTalker.setListener(fragment);
            int talkResult = fragment.audioTalker.startTalk();
            int sampleResult = fragment.audioTalker.startSampleAudio();
            // Both calls must return 1. Example: talk returning 1 and sampling returning 0 stops
            // talk.
            if (talkResult == 1 && sampleResult == 1) {
                // talkState is set only for landscape or portrait; any other orientation value
                // leaves it unchanged, even after a successful start.
                if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                    fragment.talkState = TalkState.talk_opening;
                else if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                    fragment.talkState = TalkState.talk_opening;
            } else fragment.stopTalk();
        } else fragment.stopTalk();
    }
}
