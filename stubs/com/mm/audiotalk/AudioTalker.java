package com.mm.audiotalk;

import android.os.Handler;
import android.os.Looper;

import com.mm.audiotalk.target.RTSPTalkTarget;

/**
 * Stand-in for the native two-way audio engine (it captures and plays sound on a device, so it is
 * not rebuilt here). It sends and samples nothing: starting succeeds (1), and the listener then
 * hears on the main thread that the talk is open (state 4) and that the device's audio is ready.
 */
public class AudioTalker {
    private static final int TALK_OPEN = 4;

    private final RTSPTalkTarget target;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITalkerListerner listener;
    private boolean talking;

    public AudioTalker(RTSPTalkTarget target) {
        this.target = target;
    }

    public void setListener(ITalkerListerner listener) {
        this.listener = listener;
    }

    /** Opens the talk to the target's URL; 1 is success. */
    public int startTalk() {
        if (target.getUrl() == null) {
            return 0;
        }
        talking = true;
        handler.post(this::reportOpen);
        return 1;
    }

    public int startSampleAudio() {
        return 1;
    }

    public void stopTalk() {
        talking = false;
    }

    public void stopSampleAudio() {
    }

    public void destroy() {
        talking = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void reportOpen() {
        if (talking && listener != null) {
            listener.onTalkState(TALK_OPEN);
            listener.onTalkPlayReady();
        }
    }
}
