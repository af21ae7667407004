/*
 * Receives the result of the stream URL request made in startPlay and starts playback on window 0.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mm.Api.RTSPCamera;

class RtspUrlHandler extends Handler {
    final MediaPlayOnlineFragment fragment;

    RtspUrlHandler(MediaPlayOnlineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        // A what of 0 means success. The loading view is hidden even when the URL is empty, and in
        // that case nothing is played.
        if (msg.what == 0) {
        	// 关闭loading
            fragment.hideLoading();
          // url 播放地址
            String url = msg.obj.toString();
            if (!TextUtils.isEmpty(url)) {
                RTSPCamera rtspCamera = new RTSPCamera();
                rtspCamera.setRtspURL(url);
                // Encryption is turned on only when the channel's encrypt value equals 1, and the
                // channel's PSK is passed along.
                rtspCamera.setEncrypt(fragment.channelInfo.getEncrypt() == 1);
                System.out.println((new StringBuilder()).append("***********online fragment rstp address:")
                                                        .append(url)
                                                        .append(" is encrypt:")
                                                        .append(fragment.channelInfo.getEncrypt())
                                                        .toString());
                rtspCamera.setPlayBack(false);
                rtspCamera.setPsk(fragment.channelInfo.getPsk());
                // The old camera is removed before the new one is added, so window 0 holds a
                // single source.
                fragment.player.removeCamera(0);// 根据windows 的ID 销毁当前的操作对象
                fragment.player.addCamera(0, rtspCamera);// 给windows 的ID赋予播放需要的媒体数据
                fragment.player.playAsync(0);// 异步播放
                if (fragment.handler != null) {
                    // Once playback has started, the fragment itself is posted as a Runnable, and
                    // stopLive removes it again.
                    fragment.handler.post(fragment);
                }
            }
            return;
        }
        // Any other what is treated as an error. While the fragment still has an activity, a toast
        // with the fixed text and msg.arg1 appended is shown and the loading view is hidden.
        if (fragment.getActivity() != null) {
            String info = (new StringBuilder()).append("\u51FA\u9519\u4E86\uFF0C\u9519\u8BEF\u7801\uFF1A")
                                               .append(msg.arg1)
                                               .toString();
            fragment.showToast(info);
            fragment.hideLoading();
        }
    }
}
