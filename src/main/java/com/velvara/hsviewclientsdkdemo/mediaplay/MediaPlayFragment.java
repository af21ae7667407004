/*
 * Shared base of the live, record and file playback screens. onCreate makes a main-thread Handler
 * and an orientation listener. onCreateView picks the layout by the subclass's runtime type, binds
 * its views, routes clicks on each id in CONTROLS to onClick and adds the PlayWindow;
 * onActivityCreated then announces the fragment to its activity. onClick calls the overridable
 * hooks below, and rotations and toggle clicks run applyLayout, whose three layout hooks always
 * run in one order. The handler is shared with subclasses and emptied in onDestroy, which also
 * ends the once-a-second rate loop in run().
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.mm.uc.IPlayerEventListener;
import com.mm.uc.IWindowListener;
import com.mm.uc.PlayWindow;
import com.yutai.anbao2.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Base of the live view, record playback and file playback fragments. It inflates the layout of
 * the subclass, binds the views they use, puts a single-window PlayWindow into it, keeps the shared
 * state, and turns control clicks and orientation changes into calls of the hooks they override.
 * Posted as a Runnable once a stream is asked to play, it marks it playing and shows the data rate
 * each second until the subclass removes it.
 */
public abstract class MediaPlayFragment extends Fragment implements Runnable, View.OnClickListener {
    /**
     * Created in onCreateView and placed at child index 0 of windowView; null until then.
     */
    PlayWindow player;
    /**
     * Created in onCreate on the main thread, so its runnables run there; run(), RecordIconUpdater
     * and TalkIconUpdater are posted to it.
     */
    Handler handler;
    IWindowListener windowListener;
    IPlayerEventListener playerListener;

    /**
     * Set true by the first run() tick and never cleared in this class; openPTZ opens nothing
     * while it is false.
     */
    boolean playing;
    /** Sound state; audioOn tells live view to open sound with the stream. */
    boolean soundOn = true;
    boolean audioOn = true;
    boolean paused;
    boolean isSeeking;
    /**
     * Cleared by showLoading; while it is false, run() leaves the loading view up.
     */
    boolean streamReady;
    boolean useEndTime;
    /** 0 is the high stream, 1 the normal one. */
    int streamMode;
    TalkState talkState = TalkState.talk_close;
    /**
     * Bytes counted since the last tick. run() shows them as whole KB/s and then zeroes them, so
     * 262144 bytes give 256KB/s and 1023 bytes give 0KB/s.
     */
    long receivedBytes;
    MotionEvent downEvent, moveEvent, upEvent;

    /**
     * Holds the result of the last startRecord(); stopRecord() clears it.
     */
    private boolean recording;
    /**
     * Changes only through the return values of openPTZ() and closePTZ() in onClick.
     */
    private boolean ptzOpen;
    private OrientationListener orientationListener;

    View landTopLeft, landTopRight, portraitLeft, portraitRight, landscapeOverlay, landscapeBar,
            landscapeExtra, landscapeSeek, landscapeMore, portraitExtra, portraitSeek, loadingView;
    TextView modeButtonLand, modeButtonPort, talkButtonLand, talkButtonPort, loadingText;

    View portraitExtraA, portraitExtraB, portraitExtraC, portraitExtraD, landscapeExtra2,
            landscapeExtra3, hiddenViewA, hiddenViewB, hiddenViewC, hiddenViewE, windowView;
    TextView landscapeSoundButton, portraitSoundButton, landscapeRecordButton, portraitRecordButton, landscapePlayButton,
            portraitPlayButton, landscapeStartTime, portraitStartTime, landscapeEndTime, portraitEndTime,
            landscapeInfoText, portraitInfoText;
    RecoderSeekBar landscapeSeekBar, portraitSeekBar;

    View portraitTopBar, portraitBottomBar, portraitAuxBar, portraitLeftControl, portraitCenterControl,
            portraitRightControl, portraitControlBar, portraitControlA, portraitControlB, portraitControlC,
            landscapeTopBar, landscapeAuxBar, landscapeControlA, landscapeControlB,
            landscapeControlC, landscapeControlD, landscapeControlE;

    /**
     * Ids whose views get this fragment as click listener. window_area is not among them, so the
     * loop in onCreateView does not wire it.
     */
    private static final int[] CONTROLS = {R.id.sound_land, R.id.sound_port, R.id.talk_land, R.id.talk_port,
            R.id.record_land, R.id.record_port, R.id.mode_land, R.id.mode_port, R.id.play_land, R.id.play_port,
            R.id.snapshot_land, R.id.snapshot_port, R.id.ptz_land, R.id.ptz_port, R.id.flip_land, R.id.flip_port,
            R.id.download_land, R.id.download_port, R.id.loading_layout};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        // Made while the activity is attached; onResume enables it and onPause disables it.
        orientationListener = new OrientationListener(this, getActivity(), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // MediaPlayOnlineFragment gets the online layout and MediaPlayBackFragment the record
        // layout; any other subclass gets the file layout.
        View v = inflater.inflate(this instanceof MediaPlayOnlineFragment ? R.layout.media_play_online
                : this instanceof MediaPlayBackFragment ? R.layout.media_play_back : R.layout.media_play_file,
                container, false);
        // Views with one role in each layout share an id.
        portraitTopBar = v.findViewById(R.id.portrait_top);
        portraitBottomBar = v.findViewById(R.id.portrait_bar);
        landscapeBar = v.findViewById(R.id.landscape_bar);
        loadingView = v.findViewById(R.id.loading_layout);
        loadingText = v.findViewById(R.id.loading_text);
        landscapeInfoText = v.findViewById(R.id.landscape_info);
        portraitInfoText = v.findViewById(R.id.portrait_info);
        landscapeSoundButton = v.findViewById(R.id.sound_land);
        portraitSoundButton = v.findViewById(R.id.sound_port);
        landscapeRecordButton = v.findViewById(R.id.record_land);
        portraitRecordButton = v.findViewById(R.id.record_port);
        landscapePlayButton = v.findViewById(R.id.play_land);
        portraitPlayButton = v.findViewById(R.id.play_port);
        landscapeStartTime = v.findViewById(R.id.start_land);
        portraitStartTime = v.findViewById(R.id.start_port);
        landscapeEndTime = v.findViewById(R.id.end_land);
        portraitEndTime = v.findViewById(R.id.end_port);
        landscapeSeekBar = v.findViewById(R.id.seek_land);
        portraitSeekBar = v.findViewById(R.id.seek_port);
        modeButtonLand = v.findViewById(R.id.mode_land);
        modeButtonPort = v.findViewById(R.id.mode_port);
        talkButtonLand = v.findViewById(R.id.talk_land);
        talkButtonPort = v.findViewById(R.id.talk_port);
        windowView = v.findViewById(R.id.window_area);
        landTopLeft = v.findViewById(R.id.land_top_left);
        landTopRight = v.findViewById(R.id.land_top_right);
        portraitLeft = v.findViewById(R.id.portrait_left);
        portraitRight = v.findViewById(R.id.portrait_right);
        landscapeOverlay = v.findViewById(R.id.landscape_overlay);
        landscapeExtra = v.findViewById(R.id.landscape_extra);
        landscapeSeek = v.findViewById(R.id.landscape_seek);
        landscapeMore = v.findViewById(R.id.landscape_more);
        portraitExtra = v.findViewById(R.id.portrait_extra);
        portraitSeek = v.findViewById(R.id.portrait_seek);
        portraitExtraA = v.findViewById(R.id.portrait_extra_a);
        portraitExtraB = v.findViewById(R.id.portrait_extra_b);
        portraitExtraC = v.findViewById(R.id.portrait_extra_c);
        portraitExtraD = v.findViewById(R.id.portrait_extra_d);
        landscapeExtra2 = v.findViewById(R.id.landscape_extra2);
        landscapeExtra3 = v.findViewById(R.id.landscape_extra3);
        hiddenViewA = v.findViewById(R.id.hidden_view_a);
        hiddenViewB = v.findViewById(R.id.hidden_view_b);
        hiddenViewC = v.findViewById(R.id.hidden_view_c);
        hiddenViewE = v.findViewById(R.id.hidden_view_e);
        portraitAuxBar = v.findViewById(R.id.portrait_aux_bar);
        portraitLeftControl = v.findViewById(R.id.portrait_left_control);
        portraitCenterControl = v.findViewById(R.id.portrait_center_control);
        portraitRightControl = v.findViewById(R.id.portrait_right_control);
        portraitControlBar = v.findViewById(R.id.portrait_control_bar);
        portraitControlA = v.findViewById(R.id.portrait_control_a);
        portraitControlB = v.findViewById(R.id.portrait_control_b);
        portraitControlC = v.findViewById(R.id.portrait_control_c);
        landscapeTopBar = v.findViewById(R.id.landscape_top_bar);
        landscapeAuxBar = v.findViewById(R.id.landscape_aux_bar);
        landscapeControlA = v.findViewById(R.id.landscape_control_a);
        landscapeControlB = v.findViewById(R.id.landscape_control_b);
        landscapeControlC = v.findViewById(R.id.landscape_control_c);
        landscapeControlD = v.findViewById(R.id.landscape_control_d);
        landscapeControlE = v.findViewById(R.id.landscape_control_e);
        // A layout without one of these ids returns null here, and that control then gets no
        // listener.
        for (int id : CONTROLS) {
            View control = v.findViewById(id);
            if (control != null) {
                control.setOnClickListener(this);
            }
        }
        // Every fragment plays in window 0 alone, under the overlays of the window area.
        player = new PlayWindow(getActivity());
        player.setSplitMode(1);
        ((ViewGroup) windowView).addView(player, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The next line casts the activity, so the host must implement FragmentCallback or a
        // ClassCastException follows.
        super.onActivityCreated(savedInstanceState);
        ((FragmentCallback) getActivity()).onFragmentReady(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enabled only when the sensor can report orientation; onPause disables it either way.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        orientationListener.disable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending runnable, including the rate loop and any pending icon update, so
        // none of them runs after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visibility hint, true or false, reaches subclasses through onVisibilityChanged.
        onVisibilityChanged(isVisibleToUser);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The cast below requires the host activity to be a MediaPlayActivity.
        super.onConfigurationChanged(newConfig);
        // Landscape plays full screen, without the activity's title bar.
        ((MediaPlayActivity) getActivity()).setTitleBarVisible(newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE);
        applyLayout(newConfig);
    }

    /**
     * Runs the three layout hooks in a fixed order: orientation layout first, then the config
     * hook, then the per-orientation update. Rotations, toggle clicks and refreshControls all come
     * through here.
     */
    private void applyLayout(Configuration configuration) {
        applyOrientationLayout(configuration);
        onConfigChanged(configuration);
        updateLayoutForOrientation(configuration);
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Turns the screen as the device turns; angle is in degrees, or ORIENTATION_UNKNOWN when flat. */
    void handleOrientationChanged(int angle) {
        if (angle == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        // Angles strictly between 45 and 135, or between 225 and 315, count as landscape. So 90
        // and 270 give landscape, while 0, 180 and the bounds themselves give portrait.
        boolean landscape = (angle > 45 && angle < 135) || (angle > 225 && angle < 315);
        // Asks only on a change, so a run of sensor events with the same result sends no repeated
        // requests.
        if (landscape != isLandscape()) {
            getActivity().setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Back from full screen returns to portrait; true when the press is used up here. */
    boolean handleBackPressed() {
        // In portrait the press is left to the activity.
        if (!isLandscape()) {
            return false;
        }
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sound_land:
            case R.id.sound_port:
                // Calls stopAudio() when sound is on and startAudio() when it is off. The state
                // flips only when that hook returns true, so with the base hooks, which return
                // false, soundOn never changes.
                if (soundOn ? stopAudio() : startAudio()) {
                    soundOn = !soundOn;
                    audioOn = soundOn;
                }
                break;
            case R.id.talk_land:
            case R.id.talk_port:
                if (isTalking()) {
                    stopTalk();
                } else {
                    startTalk();
                }
                break;
            case R.id.record_land:
            case R.id.record_port:
                if (isRecording()) {
                    stopRecord();
                } else {
                    // A failed start leaves recording false.
                    recording = startRecord();
                }
                break;
            case R.id.mode_land:
            case R.id.mode_port:
                // Flips 0 to 1 and 1 to 0, then restarts the stream with the new mode.
                streamMode = 1 - streamMode;
                startPlay(0);
                break;
            case R.id.play_land:
            case R.id.play_port:
                if (paused) {
                    resumePlayback();
                } else {
                    pausePlayback();
                }
                // This case and every later one return, skipping the redraw at the end.
                return;
            case R.id.snapshot_land:
            case R.id.snapshot_port:
                captureSnapshot();
                return;
            case R.id.ptz_land:
            case R.id.ptz_port:
                // When open, PTZ stays open only if closePTZ() returns false; when closed, it
                // opens if openPTZ() returns true. With the base hooks, a tap opens PTZ while a
                // stream plays and the next tap closes it.
                ptzOpen = ptzOpen ? !closePTZ() : openPTZ();
                return;
            case R.id.flip_land:
            case R.id.flip_port:
                startOnce();
                return;
            case R.id.download_land:
            case R.id.download_port:
                startCloudPlayback();
                return;
            case R.id.loading_layout:
                // The loading view shows the restart or error text once playing has stopped.
                reload();
                restartPlayback();
                return;
            case R.id.window_area:
                // A tap on the picture shows or hides the full-screen controls.
                if (isLandscape()) {
                    // Any state but VISIBLE, INVISIBLE included, becomes VISIBLE.
                    landscapeBar.setVisibility(landscapeBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                return;
            default:
                return;
        }
        // The sound, talk, record and mode buttons show the new state.
        applyLayout(getResources().getConfiguration());
    }

    @Override
    public void run() {
        // A tick that comes after the fragment has left its activity ends the loop without
        // reposting.
        if (!isAdded()) {
            return;
        }
        playing = true;
        (isLandscape() ? landscapeInfoText : portraitInfoText).setText(receivedBytes / 1024 + "KB/s");
        if (streamReady) {
            // The loading view stays until streamReady is set, even though the rate already shows.
            hideLoading();
        }
        receivedBytes = 0;
        // Reposts itself one second ahead; the loop runs until the handler's callbacks are removed
        // or the fragment is no longer added.
        handler.postDelayed(this, 1000);
    }

    String getMediaPath(String prefix, MediaType type, String name) {
        // App-specific external directory named by prefix; mkdirs() creates it on first use.
        File dir = getActivity().getExternalFilesDir(prefix);
        dir.mkdirs();
        // Locale.US keeps the 14-digit local timestamp in ASCII digits. The name "cam" gives cam_
        // and those digits, then .jpg for DHImage and .dav for any other type.
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        return new File(dir, name + "_" + time + (type == MediaType.DHImage ? ".jpg" : ".dav")).getPath();
    }

    String formatTime(long ms) {
        // Gives a 24-hour clock time in the default time zone with the day dropped, so it suits
        // positions within one day, such as seconds * 1000 from the player.
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(ms));
    }

    /** While the loading view shows, the stream is not ready. */
    void showLoading(int resId) {
        // Cleared first, so run() cannot hide the view again until the stream is marked ready.
        streamReady = false;
        loadingView.setVisibility(View.VISIBLE);
        loadingText.setText(resId);
    }

    void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    void showControls() {
        // In portrait the landscape bar is hidden.
        landscapeBar.setVisibility(isLandscape() ? View.VISIBLE : View.GONE);
    }

    /** Redraws the controls once the live stream is ready. */
    void refreshControls() {
        applyLayout(getResources().getConfiguration());
    }

    void showToast(int resId) {
        showToast(getString(resId));
    }

    void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    boolean isRecording() {
        return recording;
    }

    boolean isTalking() {
        // Any state other than talk_close counts as talking.
        return talkState != TalkState.talk_close;
    }

    // Hooks. Each subclass overrides those of its screen; the rest do nothing here.

    public String captureSnapshot() {
        // onClick ignores the returned path.
        return null;
    }

    public void startPlay(int msgId) {
    }

    public void stopLive(int msgId) {
    }

    public void reload() {
    }

    protected void applyOrientationLayout(Configuration configuration) {
    }

    protected void onConfigChanged(Configuration configuration) {
    }

    protected void updateLayoutForOrientation(Configuration configuration) {
    }

    public void onVisibilityChanged(boolean isVisibleToUser) {
    }

    public void onPtzControl(PtzDirection direction, boolean longPress) {
    }

    /** PTZ opens only on a playing stream; a tap on the picture then gives the window the gestures. */
    public boolean openPTZ() {
        if (playing) {
            // The emulated touch runs on its own thread.
            new Thread(new EmulateTouchRunnable(this)).start();
        }
        // ptzOpen takes this value, so nothing opens while no stream plays.
        return playing;
    }

    public boolean closePTZ() {
        // True lets the toggle in onClick mark PTZ closed.
        return true;
    }

    public void startOnce() {
    }

    /**
     * Both audio hooks return false here, so the sound button changes nothing unless a subclass
     * overrides them.
     */
    public boolean startAudio() {
        return false;
    }

    public boolean stopAudio() {
        return false;
    }

    public boolean startRecord() {
        // The base start fails, so recording stays false.
        return false;
    }

    public void stopRecord() {
        // Cleared before the post, so RecordIconUpdater already sees recording off when it runs on
        // the handler.
        recording = false;
        handler.post(new RecordIconUpdater(this));
    }

    public void startTalk() {
    }

    public void stopTalk() {
        // Set before the post, so TalkIconUpdater sees talk_close when it runs.
        talkState = TalkState.talk_close;
        handler.post(new TalkIconUpdater(this));
    }

    public void resumePlayback() {
    }

    public void pausePlayback() {
    }

    public void onStopPlayback(int msgId) {
    }

    public void restartPlayback() {
    }

    public void restartPlayback(int timeOut) {
    }

    public void loadPlayback(int loading) {
    }

    public void resetPlayback(int timeOut) {
    }

    public void seekToIndex(int index) {
    }

    public void seekBy(int pos) {
    }

    public void startCloudPlayback() {
    }
}
