/*
 * Plays back one stored recording on window slot 0 of the player inherited from MediaPlayFragment,
 * from public cloud storage or from a device. onCreate resolves the record and its device from the
 * bundle's record id. onActivityCreated wires the seek-bar, window and player listeners, fills the
 * time labels and calls loadPlayback, which asks ApiManager for a URL and passes a reply handler
 * built with this fragment. A reply Message with what 0 and the URL in obj is turned into a
 * CloudCamera or RTSPCamera by handlePlayUrl, or into a download by startCloudDownload. Seeking,
 * pausing, audio, recording and snapshots all act on that slot. Rotation swaps the visible control
 * bars and redraws them from the shared soundOn, paused, isSeeking and savedProgress state.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.device.ApiManager;
import app.device.Device;
import app.device.RecordInfo;
import app.device.StorageType;

import com.mm.Api.Camera;
import com.mm.Api.CloudCamera;
import com.mm.Api.RTSPCamera;
import com.mm.Api.Time;
import com.yutai.anbao2.R;

import java.util.LinkedList;
import java.util.Queue;

public class MediaPlayBackFragment extends MediaPlayFragment {

    /**
     * Hyphens are stripped from the device name before it goes into the file path, so "Cam-01"
     * becomes "Cam01". snapShot must return exactly 1 to count as success. On failure the method
     * returns null; on success the new image is handed to the media scanner.
     */
    @Override
    public String captureSnapshot() {
        String prefix = "CamViewer";
        String deviceName = deviceInfo != null ?
                deviceInfo.getName() : "";
        deviceName = deviceName.replace("-", "");
        String filePath = getMediaPath(prefix, MediaType.DHImage, deviceName);
        if (player.snapShot(0, filePath) != 1) {
            Toast.makeText(
                    getActivity(),
                    R.string.video_monitor_image_capture_failed,
                    Toast.LENGTH_SHORT).show();
            filePath = null;
        } else {
            MediaScannerConnection.scanFile(
                    getActivity(), new String[]{filePath}, null, null);
            Toast.makeText(
                    getActivity(),
                    R.string.video_monitor_image_capture_success,
                    Toast.LENGTH_SHORT).show();
        }
        return filePath;
    }

    private final String tag = "MediaPlayBackFragment";
    /**
     * Stays 0 unless onCreate finds a cloud record; loadPlayback and startCloudPlayback send this
     * id in their cloud queries.
     */
    private long cloudRecordId = 0;
    /**
     * Holds the last target path handed to startDownload.
     */
    String downloadPath = "";

    static boolean sLoaded = false;
    /**
     * Static, so one value is shared by every instance of this fragment; startCloudPlayback
     * queries only while it is 1 and then sets it to 0.
     */
    static int sPendingRefresh = 1;
    /**
     * Restored into whichever seek bar becomes visible after a rotation.
     */
    int savedProgress;
    String savedTimeText;
    /**
     * Non-null from a successful startRecord until stopRecord, which rescans this file and clears
     * it.
     */
    private String recordFile;

    /**
     * Landscape hides the portrait bars and redraws the landscape buttons from the current state;
     * portrait does the reverse.
     */
    @Override
    protected void onConfigChanged(Configuration newConfig) {
        super.onConfigChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            portraitTopBar.setVisibility(View.GONE);
            portraitBottomBar.setVisibility(View.GONE);
            portraitExtraA.setVisibility(View.GONE);
            portraitExtraB.setVisibility(View.GONE);
            portraitExtraC.setVisibility(View.GONE);
            portraitExtraD.setVisibility(View.GONE);
            landscapeBar.setVisibility(View.VISIBLE);
            landscapeExtra.setVisibility(View.VISIBLE);
            landscapeExtra2.setVisibility(View.VISIBLE);
            landscapeExtra3.setVisibility(View.VISIBLE);
            hiddenViewE.setVisibility(View.GONE);
            hiddenViewC.setVisibility(View.GONE);

            if (soundOn)
                landscapeSoundButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_soundon_hor), null, null);
            else
                landscapeSoundButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_soundoff_hor), null, null);
            if (isRecording())
                landscapeRecordButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_recording_hor), null, null);
            else
                landscapeRecordButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_record_hor), null, null);
            if (paused) {
                landscapePlayButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_play_hor), null, null);
                landscapePlayButton.setText(getResources().getString(R.string.video_menu_play));
            } else {
                landscapePlayButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_pause_hor), null, null);
                landscapePlayButton.setText(getResources().getString(R.string.video_menu_pause));
            }
            landscapeSeekBar.setProgress(savedProgress);

            // While isSeeking is set, the saved time text is restored; otherwise the label falls
            // back to the record's start time, or stays unchanged when no record was found.
            if (isSeeking) {
                landscapeStartTime.setText(savedTimeText);
            } else if (recordInfo != null) {
                String start = formatTime(recordInfo.getStartTime());
                landscapeStartTime.setText(start);
            }

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            portraitTopBar.setVisibility(View.VISIBLE);
            portraitBottomBar.setVisibility(View.VISIBLE);
            portraitExtraA.setVisibility(View.VISIBLE);
            portraitExtraB.setVisibility(View.GONE);
            portraitExtraC.setVisibility(View.VISIBLE);
            portraitExtraD.setVisibility(View.VISIBLE);
            landscapeBar.setVisibility(View.GONE);
            landscapeExtra.setVisibility(View.GONE);
            hiddenViewA.setVisibility(View.GONE);
            hiddenViewB.setVisibility(View.GONE);
        }
        // These portrait updates run after either branch, so the portrait controls stay in step
        // even while they are hidden in landscape.
        if (soundOn)
            portraitSoundButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_soundon), null, null);
        else
            portraitSoundButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_soundoff), null, null);
        if (isRecording())
            portraitRecordButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_recording), null, null);
        else
            portraitRecordButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_record), null, null);
        if (paused) {
            portraitPlayButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_play), null, null);
            portraitPlayButton.setText(getResources().getString(R.string.video_menu_play));
        } else {
            portraitPlayButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_pause), null, null);
            portraitPlayButton.setText(getResources().getString(R.string.video_menu_pause));
        }
        portraitSeekBar.setProgress(savedProgress);
        if (isSeeking) {
            portraitStartTime.setText(savedTimeText);
        } else if (recordInfo != null) {
            String start = formatTime(recordInfo.getStartTime());
            portraitStartTime.setText(start);
        }


    }

    /**
     * Ignores the reply when the fragment is detached or when what is not 0. A download starts
     * only for a non-empty URL on a public-cloud record. It reads recordInfo and deviceInfo
     * without a null check.
     */
    public void startCloudDownload(Message message, boolean isCloud)
    {
        if (null == getActivity()) {
            return;
        }
        if (message.what != 0) {
            return;
        }
        String url = message.obj.toString();
        if (!TextUtils.isEmpty(url) && recordInfo.getStorageType() == StorageType.PublicCloud) {
            // The device id is passed as the CloudCamera token, and a fixed host is used when
            // ApiManager has none.
            String token = deviceInfo.getDeviceId();
            String host = ApiManager.getInstance().getHost();
            if (host == null) {
                host = "www.lechange.cn";
            }
            Camera camera = new CloudCamera(url, host, token, true);
            String prefix = "CamViewer";
            // Unlike captureSnapshot and startRecord, hyphens are kept in the device name for this
            // path.
            downloadPath = getMediaPath(prefix, MediaType.DHVideo, deviceInfo.getName());
            System.out.println("demouserhaha" + downloadPath);
            // The id returned by startDownload is printed and not stored.
            int id = player.startDownload(camera.toJsonString(), 0, downloadPath, 1);
            System.out.println("demouserhahah" + id);
            Toast.makeText(
                    getActivity(),
                    "云视频开始下载",
                    Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
    }

    /**
     * Resumes slot 0 and flips the play button of the current orientation to pause. When the
     * orientation is neither landscape nor portrait, neither branch runs and playback is not
     * resumed.
     */
    @Override
    public void resumePlayback() {
        super.resumePlayback();
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            player.resumeAsync(0);
            paused = false;
            landscapePlayButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_pause_hor), null, null);
            landscapePlayButton.setText(getResources().getString(R.string.video_menu_pause));

        } else if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            player.resumeAsync(0);
            paused = false;
            portraitPlayButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_pause), null, null);
            portraitPlayButton.setText(getResources().getString(R.string.video_menu_pause));
        }
    }

    /**
     * Both fields stay null when there are no arguments or the record lookup yields null;
     * onActivityCreated then skips loading.
     */
    RecordInfo recordInfo;
    Device deviceInfo;

    /**
     * Synchronized with onStopPlayback and loadPlayback. An empty URL stops playback with an error
     * message. Cloud records use a CloudCamera; device records get an RTSPCamera marked for
     * playback, encrypted when the device's encrypt type is 1 and keyed with the device id.
     */
    synchronized final void handlePlayUrl(Message msg, boolean isCloud) {

        if (null == getActivity()) {
            return;
        }
        if (msg.what != 0) {
            return;
        }
        String url = msg.obj.toString();
        if (TextUtils.isEmpty(url)) {
            onStopPlayback(R.string.video_monitor_play_error);
            return;
        }
        Camera camera;
        if (recordInfo.getStorageType() == StorageType.PublicCloud) {
            String token = deviceInfo.getDeviceId();
            String host = ApiManager.getInstance().getHost();
            if (host == null) {
                host = "www.lechange.cn";
            }
            System.out.println("*******play pulbic clound rtsp:" + url + " deviceId:" + token + " host:" + host);
            camera = new CloudCamera(url, host, token, true);

        } else {
            RTSPCamera rtspCamera = new RTSPCamera();
            rtspCamera.setRtspURL(url);
            rtspCamera.setEncrypt(deviceInfo.getEncryptType() == 1);
            System.out.println("***********playback fragment rstp address:" + url + " is encrypt:" + deviceInfo.getEncryptType());
            rtspCamera.setPlayBack(true);
            rtspCamera.setPsk(deviceInfo.getDeviceId());
            camera = rtspCamera;
        }
        // The old camera is removed first, so slot 0 holds only the new source when playAsync
        // starts.
        player.removeCamera(0);
        player.addCamera(0, camera);
        player.enablePTZ(0);

        player.playAsync(0);

        // The fragment itself is posted as a Runnable; onStopPlayback removes pending runs of it.
        if (null != handler) {
            handler.post(this);
        }
    }

    @Override
    public synchronized void onStopPlayback(int msg) {
        isSeeking = false;
        stopAll();
        if (null != handler) {
            handler.post(new PlayStateTask(this, msg));
            handler.removeCallbacks(this);
        }
    }

    @Override
    public void pausePlayback() {
        super.pausePlayback();
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            player.pauseAsync(0);
            paused = true;
            landscapePlayButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_play_hor), null, null);
            landscapePlayButton.setText(getResources().getString(R.string.video_menu_play));
        } else if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            player.pauseAsync(0);
            paused = true;
            portraitPlayButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.menu_play), null, null);
            portraitPlayButton.setText(getResources().getString(R.string.video_menu_play));
        }
    }

    // Cloud records seek by offset in the stream; device records are requested again from the new time.
    @Override
    public void seekToIndex(int index) {
        System.out.println("index:" + index);
        // A record not found in onCreate has nothing to seek.
        if (recordInfo == null) {
            return;
        }
        // Start time is in milliseconds and index in seconds: a start of 5,000,000 ms and index 30
        // give 5,000 + 30 = 5,030 s, sent on as 5,030,000 ms. Any sub-second part of the start is
        // dropped.
        long startTime = recordInfo.getStartTime()/1000 + index;
        if (recordInfo != null && recordInfo.getStorageType() == StorageType.PublicCloud)
        {
            // A stopped cloud stream is restarted so the seek has something to act on; the seek
            // itself uses index alone as the offset.
            if (!isSeeking) {
                player.playAsync(0);
            }

            Time time = new Time(index);
            player.seekAsync(0, time);
            System.out.println("MediaPlayBackFragmentTAG+publicClound Seek to: " + index);
        }else{
            seekToRange(startTime * 1000L, recordInfo.getEndTime());
            System.out.println("MediaPlayBackFragmentTAG+device Record Seek to: " + index);
        }
    }

    Queue<Long> seekQueue = new LinkedList<>();

    /**
     * An active stream is stopped before a new URL for the window from..to is requested; the reply
     * goes to a PlaybackUrlHandler.
     */
    private void seekToRange(long from, long to) {
        if (isSeeking) {
            stopAll();
        }

        ApiManager.getInstance().queryRecordUrlByTime(recordInfo.getPath(), from, to,
                deviceInfo.getEncryptType(), new PlaybackUrlHandler(this));
    }

    @Override
    public boolean startAudio() {
        return player.playAudio(0) == 1;
    }

    @Override
    public boolean stopAudio() {
        return player.stopAudio(0) == 1;
    }

    @Override
    public void startCloudPlayback() {
        if (sPendingRefresh == 1) {
            if (recordInfo != null && recordInfo.getStorageType() == StorageType.PublicCloud) {
                ApiManager.getInstance().queryCloudRecordUrl(cloudRecordId,
                        new CloudDownloadUrlHandler(this));
            }
            sPendingRefresh = 0;
        }
    }

    /**
     * Posts a RestartTask when a handler exists; without one, the call does nothing.
     */
    final void postUiUpdate() {
        if (null != handler) {
            handler.post(new RestartTask(this));
        }
    }


    @Override
    public boolean startRecord() {
        if (!isSeeking) {
            return false;
        }

        String prefix = "CamViewer";
        String deviceName = deviceInfo != null ?
                deviceInfo.getName() : "";
        deviceName = deviceName.replace("-", "");
        String filePath = getMediaPath(prefix, MediaType.DHVideo, deviceName);
        if (player.startRecord(0, filePath, 0) != 1) {
            showToast(R.string.video_monitor_video_record_failed);
            return false;
        }
        // The file is scanned so it appears in the media library, and again once it is complete.
        MediaScannerConnection.scanFile(
                getActivity(), new String[]{filePath}, null, null);
        // Kept so stopRecord can rescan the finished file.
        recordFile = filePath;
        return true;
    }

    @Override
    public void stopRecord() {
        player.stopRecord(0);
        if (recordFile != null) {
            MediaScannerConnection.scanFile(
                    getActivity(), new String[]{recordFile}, null, null);
            recordFile = null;
        }
        super.stopRecord();
    }

    public void stopAll() {
        // Recording and audio are stopped before the stream itself; onStopPlayback and seekToRange
        // depend on this sequence.
        stopRecord();
        stopAudio();
        player.stopAsync(0);
    }

    @Override
    public void restartPlayback() {
        super.restartPlayback();
        // -1 selects the default loading text in loadPlayback.
        loadPlayback(-1);
    }


    @Override
    synchronized public void loadPlayback(int loading) {
        if (loading > 0) {
            showLoading(loading);
        } else {
            showLoading(R.string.video_monitor_loading);
        }
        if (recordInfo.getStorageType() == StorageType.PublicCloud) {
            // Cloud records are queried by cloudRecordId; device records by device path, record
            // uuid and encrypt type.
            ApiManager.getInstance().queryCloudRecordUrl(cloudRecordId,
                    new CloudPlayUrlHandler(this));
        } else {
            ApiManager.getInstance().queryRecordUrl(
                    recordInfo.getPath(), recordInfo.getUuid(),
                    deviceInfo.getEncryptType(),
                    new RecordPlayUrlHandler(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String uuid = bundle.getString("MEDIA_PLAY_RECORD_ID");
            // When this yields null, recordInfo and deviceInfo both stay null and nothing is
            // loaded later.
            recordInfo = ApiManager.getInstance().getRecord(uuid);
            // cloudRecordId is taken from the record's size field, and only when the record was
            // found and the title argument equals the cloud-playback title.
            if (recordInfo != null && bundle.getString("MEDIA_TITLE").equals("云录像回放")) {
                cloudRecordId = recordInfo.getSize();
                System.out.println("cloudRecordID:" + cloudRecordId);
            }
            if (recordInfo != null) {
                // The device is found through the record's path, which is also the device key used
                // by the URL queries.
                deviceInfo = ApiManager.getInstance().getDevice(recordInfo.getPath());
            }

        }
    }

    /**
     * The seek-bar maximum is the record length in whole seconds, so a record from 0 to 90,000 ms
     * gives a maximum of 90. Progress then counts seconds from the start, which is the unit
     * seekToIndex expects. Only the bar for the current orientation is set.
     */
    void updateTimeDisplay() {
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeSeekBar.setMax((int) ((recordInfo.getEndTime()-recordInfo.getStartTime())/1000));
            landscapeSeekBar.setProgress(0);
            String start = formatTime(recordInfo.getStartTime());
            String end = formatTime(recordInfo.getEndTime());
            landscapeStartTime.setText(start);
            landscapeEndTime.setText(end);
        } else if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitSeekBar.setMax((int) ((recordInfo.getEndTime()-recordInfo.getStartTime())/1000));
            portraitSeekBar.setProgress(0);
            String start = formatTime(recordInfo.getStartTime());
            String end = formatTime(recordInfo.getEndTime());
            portraitStartTime.setText(start);
            portraitEndTime.setText(end);
        }
    }

    /**
     * Each orientation's seek bar gets its own listener, built with this fragment.
     */
    private void setSeekBarListeners() {
        portraitSeekBar.setOnSeekBarChangeListener(
                new PortraitSeekListener(this));
        landscapeSeekBar.setOnSeekBarChangeListener(
                new LandscapeSeekListener(this));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setSeekBarListeners();
        windowListener = new PlaybackWindowListener(this);
        playerListener = new PlaybackPlayerListener(this);
        player.setWindowListener(windowListener);
        player.setPlayerEventListener(playerListener);
        player.setFreezeMode(true);

        if (null != recordInfo && null != deviceInfo) {
            updateTimeDisplay();
            loadPlayback(-1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        onStopPlayback(R.string.video_monitor_online_restart);
    }

}
