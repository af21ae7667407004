/*
 * Opens MediaPlayActivity under Robolectric for live channels, device, cloud and alarm records and
 * a local file, and checks the fragment's state along with the requests the local CloudServer
 * logged. Each test logs in first. ApiManager replies go to one main-looper Handler that copies
 * them into replies, and reply() takes them in arrival order, so API calls and reply() reads must
 * pair up. await idles the main looper until a condition holds or ten seconds pass. start keeps
 * the ActivityController so tests can pause, stop, destroy or rotate the screen, and casts the
 * shown fragment to the type the intent flag selects.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.mm.Api.FileCamera;

import com.yutai.anbao2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.device.ApiManager;
import app.device.Device;
import app.device.RecordInfo;
import standin.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayActivityTest {

    private final ApiManager api = ApiManager.getInstance();
    /**
     * Filled on the main looper by handler and drained from the front by reply(); setUp clears it
     * after login.
     */
    private final List<Message> replies = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The Looper recycles a Message after handleMessage returns, so a copy is stored
            // instead of msg itself.
            replies.add(Message.obtain(msg));
        }
    };
    private CloudServer server;
    private ActivityController<MediaPlayActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new CloudServer().start();
        api.login(CloudServer.HOST, "", "", handler);
        await(() -> !replies.isEmpty());
        // Drops the login reply so that the first reply() in a test reads the answer to that
        // test's own call.
        replies.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; the API replies come from its worker thread. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round idles the main looper first so queued replies run, then sleeps to give the
        // API's worker thread time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private Object reply() throws InterruptedException {
        await(() -> !replies.isEmpty());
        // A nonzero what means the API call failed, which fails the test.
        Message msg = replies.remove(0);
        assertEquals(0, msg.what);
        return msg.obj;
    }

    private Device channel(String deviceId) throws InterruptedException {
        return channel(deviceId, 0);
    }

    @SuppressWarnings("unchecked")
    private Device channel(String deviceId, int index) throws InterruptedException {
        // A null filter lists every channel; matching needs both id and index because DEV001 has
        // more than one channel.
        api.getChannelList(null, handler);
        for (Device d : (List<Device>) reply()) {
            if (d.getDeviceId().equals(deviceId) && d.getChannelIndex() == index) {
                return d;
            }
        }
        throw new AssertionError("no channel " + deviceId);
    }

    private static Intent intent(String flag) {
        return new Intent(RuntimeEnvironment.getApplication(), MediaPlayActivity.class).putExtra(flag, true);
    }

    /** Opens the first record of DEV001 on 2026-12-01, from the device or the cloud, as RecordList would. */
    @SuppressWarnings("unchecked")
    private MediaPlayBackFragment playRecord(String flag, String title, boolean cloud) throws Exception {
        // Both dates parse in the default time zone, so the range covers the whole local day of
        // 2026-12-01.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        api.queryRecords(channel("DEV001").getUuid(), day.parse("2026-12-01").getTime(),
                day.parse("2026-12-02").getTime(), cloud, handler);
        // The first record found is played; its uuid is how the activity looks it up again through
        // ApiManager.
        RecordInfo record = ((List<RecordInfo>) reply()).get(0);
        return (MediaPlayBackFragment) start(intent(flag).putExtra("MEDIA_PLAY_RECORD_ID", record.getUuid())
                .putExtra("MEDIA_TITLE", title));
    }

    /** A user's drag of the portrait seek bar to progress, then its release. */
    private static void seek(MediaPlayFragment fragment, int progress) {
        // Calls the listener directly with fromUser true, then the release, the two calls that end
        // a real drag.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(fragment.portraitSeekBar).getOnSeekBarChangeListener();
        listener.onProgressChanged(fragment.portraitSeekBar, progress, true);
        listener.onStopTrackingTouch(fragment.portraitSeekBar);
    }

    /** The play button pauses a playing record and resumes a paused one, and shows what it will do next. */
    private static void pauseAndResume(MediaPlayFragment fragment) {
        // The first round flips the starting state and the second restores it, so the record keeps
        // playing afterwards.
        for (int i = 0; i < 2; i++) {
            boolean paused = fragment.paused;
            click(fragment, R.id.play_port);
            assertEquals(!paused, fragment.paused);
            assertEquals(paused ? "暂停" : "播放", fragment.portraitPlayButton.getText().toString());
        }
    }

    private MediaPlayFragment start(Intent intent) {
        controller = Robolectric.buildActivity(MediaPlayActivity.class, intent).setup();
        return (MediaPlayFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    private static void click(MediaPlayFragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
    }

    /** Whether the cloud got a request whose path and body contain these parts. */
    private boolean requested(String path, String body) {
        // Server threads append to requests, so it is read under the server's lock; an empty part
        // matches any path or body.
        synchronized (server) {
            for (String[] r : server.requests) {
                if (r[0].contains(path) && r[2].contains(body)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void liveViewPlaysAChannelWithSnapshotRecordSoundPtzAndTalk() throws Exception {
        MediaPlayOnlineFragment live = (MediaPlayOnlineFragment) start(intent("IS_VIDEO_ONLINE")
                .putExtra("MEDIA_PLAY_CHANNEL_ID", channel("DEV001").getUuid())
                .putExtra("MEDIA_TITLE", "Front door 1"));
        await(() -> live.playing && live.streamReady);
        // Channel 0 of DEV001 is requested on the real-time stream path real/0/0.
        assertTrue(requested("/device/DEV001/transfer-stream/real/0/0", ""));

        click(live, R.id.snapshot_port);
        // The snapshot is saved as one .jpg file in the SampleCam external files folder.
        File[] snapshots = controller.get().getExternalFilesDir("SampleCam").listFiles();
        assertEquals(1, snapshots.length);
        assertTrue(snapshots[0].getName().endsWith(".jpg"));

        click(live, R.id.record_port);
        assertTrue(live.isRecording());
        click(live, R.id.sound_port);
        assertFalse(live.soundOn);

        click(live, R.id.ptz_port);
        await(() -> live.upEvent != null);
        long t = SystemClock.uptimeMillis();
        // An 80-pixel upward drag, from y=100 to y=20, leads to a PTZ request whose body holds
        // <V>1</V>, and lifting the finger leads to one with Stop.
        live.player.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        live.player.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 20, 0));
        live.player.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 20, 0));
        await(() -> requested("/device/DEV001/ptz", "<V>1</V>") && requested("/device/DEV001/ptz", "Stop"));

        click(live, R.id.talk_port);
        await(() -> live.talkState == TalkState.talk_open);
        assertTrue(requested("/device/DEV001/transfer-stream/talk", ""));

        // Pausing and stopping the activity ends playing, recording and talking together.
        controller.pause().stop();
        assertFalse(live.playing);
        assertFalse(live.isRecording());
        assertFalse(live.isTalking());
    }

    @Test
    public void liveViewOfASecondChannelPlaysAndMovesThatChannel() throws Exception {
        MediaPlayOnlineFragment live = (MediaPlayOnlineFragment) start(intent("IS_VIDEO_ONLINE")
                .putExtra("MEDIA_PLAY_CHANNEL_ID", channel("DEV001", 1).getUuid()));
        await(() -> live.playing && live.streamReady);
        // Channel index 1 must reach the stream path as real/1/0, and channel 0 must never be
        // requested.
        assertTrue(requested("/device/DEV001/transfer-stream/real/1/0", ""));
        assertFalse(requested("/device/DEV001/transfer-stream/real/0/", ""));

        click(live, R.id.ptz_port);
        await(() -> live.upEvent != null);
        long t = SystemClock.uptimeMillis();
        live.player.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        live.player.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 20, 0));
        // The PTZ path carries the channel as well; no finger lift is sent here, so only the move
        // request is awaited.
        await(() -> requested("/device/DEV001/ptz/1", "<V>1</V>"));
    }

    @Test
    public void liveViewOfAnOfflineDeviceShowsTheErrorCode() throws Exception {
        MediaPlayOnlineFragment live = (MediaPlayOnlineFragment) start(intent("IS_VIDEO_ONLINE")
                .putExtra("MEDIA_PLAY_CHANNEL_ID", channel("DEV002").getUuid()));
        // DEV002's failure reaches the user as a toast with code 408, and nothing plays.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("出错了，错误码：408", ShadowToast.getTextOfLatestToast());
        assertFalse(live.playing);
    }

    private static String shownTime(MediaPlayBackFragment back) {
        return back.portraitStartTime.getText().toString();
    }

    @Test
    public void deviceRecordPlaysPausesResumesAndSeeks() throws Exception {
        MediaPlayBackFragment back = playRecord("IS_VIDEO_REMOTE_RECORD", "设备录像回放", false);
        // A device record's URL is asked for by path, with the record's file name in the body, and
        // the shown time starts at 10:00:00.
        await(() -> back.isSeeking && shownTime(back).equals("10:00:00"));
        assertTrue(requested("civil.storage.GenerateRecordUrlByPath", "100000.dav"));

        pauseAndResume(back);
        seek(back, 60);
        // The playback stream is requested from the record start in seconds plus the 60 sought;
        // for a 10:00:00 start that is 10:01:00, the time then shown.
        long from = back.recordInfo.getStartTime() / 1000 + 60;
        await(() -> requested("/device/DEV001/transfer-stream/playback/0/" + from + "/", ""));
        await(() -> shownTime(back).equals("10:01:00") && back.savedProgress == 60);
        assertFalse(back.paused);

        // Seeking to 300 leaves playback paused with the prompt to play again.
        seek(back, 300);
        await(() -> back.paused && back.loadingText.getText().toString().equals("点击重新播放"));
    }

    @Test
    public void recordDuringPlaybackWritesAFile() throws Exception {
        MediaPlayBackFragment back = playRecord("IS_VIDEO_REMOTE_RECORD", "设备录像回放", false);
        await(() -> back.isSeeking);
        click(back, R.id.record_port);
        assertTrue(back.isRecording());
        // Starting a recording creates one file in the CamViewer external files folder right away.
        assertEquals(1, controller.get().getExternalFilesDir("CamViewer").listFiles().length);
        click(back, R.id.record_port);
        assertFalse(back.isRecording());
    }

    @Test
    public void alarmRecordPlaysWithTheAlarmButton() throws Exception {
        playRecord("IS_VIDEO_ALARM_RECORD", "", false);
        await(() -> requested("civil.storage.GenerateRecordUrlByPath", "100000.dav"));
        // Alarm playback uses the same path-based URL request and shows the right-hand image
        // button.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.imgVi_right).getVisibility());
    }

    @Test
    public void cloudRecordPlaysPausesResumesAndSeeks() throws Exception {
        MediaPlayBackFragment back = playRecord("IS_VIDEO_REMOTE_CLOUD_RECORD", "云录像回放", true);
        await(() -> back.isSeeking && shownTime(back).equals("10:00:00") && back.savedProgress == 0);
        // A cloud record's URL is asked for by id, with 9001 in the body rather than a file path.
        assertTrue(requested("civil.storage.GenerateRecordUrlById", "9001"));

        pauseAndResume(back);
        seek(back, 30);
        // 30 seconds past 10:00:00 shows as 10:00:30, with the saved progress kept at 30.
        await(() -> shownTime(back).equals("10:00:30") && back.savedProgress == 30);
    }

    @Test
    public void localFilePlaysPausesAndResumes() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.dav");
        // An empty .dav file is enough, since the check is that the player's FileCamera receives
        // this path.
        assertTrue(file.createNewFile());
        MediaPlayBackFileFragment local = (MediaPlayBackFileFragment) start(intent("IS_VIDEO_LOCAL_FILE")
                .putExtra("MEDIA_PLAY_BACK_FILE_URL", file.getPath()));
        await(() -> local.startTime != null && local.endTime != null);
        assertEquals(file.getPath(), ((FileCamera) local.player.getCamera(0)).getFilePath());

        pauseAndResume(local);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(local.player.isStreamPlayed(0));
    }

    @Test
    public void talkUrlArrivingAfterTheScreenIsLeftStartsNoTalker() throws Exception {
        MediaPlayOnlineFragment live = (MediaPlayOnlineFragment) start(intent("IS_VIDEO_ONLINE")
                .putExtra("MEDIA_PLAY_CHANNEL_ID", channel("DEV001").getUuid()));
        await(() -> live.playing && live.streamReady);
        click(live, R.id.talk_port);
        // Destroying right after the talk click leaves the talk URL request still in flight.
        controller.pause().stop().destroy();
        // The API answers in order, so the talk URL has been handled once this list comes.
        channel("DEV001");
        // No audio talker may be created for a screen that has already been destroyed.
        assertNull(live.audioTalker);
    }

    @Test
    public void aRecordNotFoundIsNeitherPlayedNorSoughtDownloadedOrTurned() throws Exception {
        // No record has the id gone, so there is nothing for playback to open.
        MediaPlayBackFragment back = (MediaPlayBackFragment) start(intent("IS_VIDEO_REMOTE_CLOUD_RECORD")
                .putExtra("MEDIA_PLAY_RECORD_ID", "gone").putExtra("MEDIA_TITLE", "云录像回放"));
        MediaPlayBackFragment.sPendingRefresh = 1;
        seek(back, 30);
        click(back, R.id.download_port);
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // The prefix matches both the ByPath and the ById requests, so neither kind was sent.
        assertFalse(requested("civil.storage.GenerateRecordUrl", ""));
    }
}
