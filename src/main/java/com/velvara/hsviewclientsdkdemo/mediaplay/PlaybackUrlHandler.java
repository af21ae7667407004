/*
 * Starts record playback from an RTSP URL sent with what 0. It builds a playback camera with the
 * device's encryption mode and PSK, replaces the camera in window 0, plays it, switches the play
 * button to pause, and posts the fragment itself as a task. An empty URL stops playback with an
 * error, and other what values are ignored.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mm.Api.RTSPCamera;
import com.yutai.anbao2.R;

class PlaybackUrlHandler extends Handler {
    final MediaPlayBackFragment fragment;
    PlaybackUrlHandler(MediaPlayBackFragment f) { this.fragment = f; }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            String url = msg.obj.toString();
            if (!TextUtils.isEmpty(url)) {
                RTSPCamera camera = new RTSPCamera();
                // Encryption is on only when the device's encrypt mode equals 1.
                camera.setRtspURL(url); camera.setEncrypt(fragment.deviceInfo.getEncryptMode() == 1);
                System.out.println("***********playback fragment seek rstp address:" + url + " is encrypt:" + fragment.deviceInfo.getEncryptMode());
                camera.setPlayBack(true); camera.setPsk(fragment.deviceInfo.getPsk());
                // The old camera is removed first so that window 0 holds only the new one.
                fragment.player.removeCamera(0); fragment.player.addCamera(0, camera);
                fragment.player.enablePTZ(0); fragment.player.playAsync(0);
                fragment.paused = false;
                if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    fragment.landscapePlayButton.setCompoundDrawablesWithIntrinsicBounds(null, fragment.getResources().getDrawable(R.drawable.menu_pause_hor), null, null);
                    fragment.landscapePlayButton.setText(fragment.getResources().getString(R.string.video_menu_pause));
                } else if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    fragment.portraitPlayButton.setCompoundDrawablesWithIntrinsicBounds(null, fragment.getResources().getDrawable(R.drawable.menu_pause), null, null);
                    fragment.portraitPlayButton.setText(fragment.getResources().getString(R.string.video_menu_pause));
                }
                // The fragment is itself a Runnable, and it is posted only when its handler
                // exists.
                if (fragment.handler != null) fragment.handler.post(fragment);
            } else fragment.onStopPlayback(R.string.video_monitor_play_error);
        }
    }
}
