/*
 * Tests PlayWindow inside a Robolectric activity. The window is set as the content view and the
 * main looper is idled, so layout gives the cells real sizes. Two listeners append every player
 * and window callback to events as a short text line, and most tests compare that list in exact
 * order. The tests cover the default four-cell grid, playing live and file cameras, tap selection
 * and maximising, PTZ gestures, snapshot and recording, toolbar attribute parsing through
 * PlayWindowResource, and calls for a window that has no cell.
 */
package com.mm.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mm.Api.FileCamera;
import com.mm.Api.RTSPCamera;
import com.mm.Api.Time;

import java.io.File;
import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class PlayWindowTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PlayWindow player;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so it has a window the
        // player can be attached to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        player = new PlayWindow(activity);
        activity.setContentView(player);
        // Running the queued layout passes here gives the cells their bounds before any test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        player.setPlayerEventListener(new BasePlayerEventListener() {
            @Override
            public void onStreamStartRequest(int winId) { events.add("start " + winId); }
            @Override
            public void onStreamPlayed(int winId) { events.add("played " + winId); }
            @Override
            public void onPlayerResult(int winId, int code, int type) { events.add("result " + winId + " " + code + " " + type); }
            @Override
            public void onFileTime(int winId, Time start, Time end) { events.add("file " + winId); }
            // The time is logged in whole seconds, so a file that has just opened shows as "time 1
            // 0".
            @Override
            public void onPlayerTime(int winId, Time time) { events.add("time " + winId + " " + time.toSeconds()); }
            @Override
            public void onPlayFinished(int winId) { events.add("finished " + winId); }
        });
        player.setWindowListener(new BaseWindowListener() {
            @Override
            public void onWindowSelected(int winIndex) { events.add("selected " + winIndex); }
            // This returns the result of events.add, which is true for an ArrayList, so the press
            // reports itself as handled.
            @Override
            public boolean onWindowLongPressBegin(int winIndex, Direction dir) { return events.add("press " + winIndex + " " + dir); }
            @Override
            public boolean onWindowLongPressEnd(int winIndex, Direction dir) { return events.add("release " + winIndex); }
            @Override
            public void onSlippingBegin(Direction dir) { events.add("slip " + dir); }
            @Override
            public void onSlippingEnd(Direction dir) { events.add("stop " + dir); }
        });
    }

    private void tap(CellWindow cell) {
        // The cell bounds are relative to the player, so this is the cell centre in the player's
        // coordinates. For example, cell 1 of a 2x2 grid on width W spans W/2 to W, which gives x
        // = 3W/4.
        float x = (cell.getLeft() + cell.getRight()) / 2f, y = (cell.getTop() + cell.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        player.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling 700 ms of looper time lets the delayed work that the tap posted run before the
        // next tap starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    @Test
    public void splitsIntoFourCellsWithWindowZeroSelected() {
        CellWindow[] cells = player.getCellWin();
        // Cell i sits at column i % 2 and row i / 2 of a 2x2 grid. Cell 3, for example, starts at
        // (w, h).
        int w = player.getWidth() / 2, h = player.getHeight() / 2;
        assertTrue(w > 0 && h > 0);
        assertEquals(4, player.getSplitNumber());
        assertEquals(4, player.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, cells[i].getVisibility());
            assertEquals((i % 2) * w, cells[i].getLeft());
            assertEquals((i / 2) * h, cells[i].getTop());
            assertEquals(w, cells[i].getWidth());
            assertEquals(h, cells[i].getHeight());
        }
        // The cell array holds more than four entries, and the unused fifth is hidden rather than
        // laid out.
        assertEquals(View.GONE, cells[4].getVisibility());
        assertTrue(cells[0].isShowFocusState());
        assertFalse(cells[1].isShowFocusState());
    }

    @Test
    public void cameraPlaysThroughItsJsonAndReportsPlayerEvents() throws Exception {
        RTSPCamera live = new RTSPCamera();
        live.setRtspURL("rtsp://camera/live");
        player.addCamera(0, live);
        FileCamera file = new FileCamera();
        file.setFilePath(folder.newFile("record.dav").getPath());
        player.addCamera(1, file);

        assertEquals("rtsp://camera/live", ((RTSPCamera) player.getCamera(0)).getRtspURL());
        assertEquals(2, player.getAllCameras().size());
        // Both play calls return 1, and the listener order shows that the live window is fully
        // started before the file window begins.
        assertEquals(1, player.play(0));
        assertEquals(1, player.play(1));
        shadowOf(Looper.getMainLooper()).idle();

        // The file camera alone adds a result event with code 2 and type 5, its file time range
        // and a first time of 0 seconds.
        assertEquals(List.of("start 0", "played 0", "start 1", "played 1", "result 1 2 5", "file 1", "time 1 0"),
                events);
        assertTrue(player.isStreamPlayed(0));
        assertEquals(0, player.getPlayerStatus(0));
        assertEquals(0, player.getPlayerStatus(1));
    }

    @Test
    public void tapSelectsThenMaximisesThenRestores() {
        CellWindow cell = player.getCellWin()[1];
        // The first tap selects cell 1, the second maximises it and the third restores the grid,
        // and each tap reports the selection again.
        tap(cell);
        assertEquals(1, player.getSelectedWindowIndex());
        assertTrue(cell.isShowFocusState());
        assertFalse(player.isWindowMaximized());

        tap(cell);
        assertTrue(player.isWindowMaximized());
        assertEquals(View.GONE, player.getCellWin()[0].getVisibility());
        // When maximised, the cell takes the full player width, and it returns to half width after
        // the restore tap.
        assertEquals(player.getWidth(), cell.getWidth());

        tap(cell);
        assertFalse(player.isWindowMaximized());
        assertEquals(View.VISIBLE, player.getCellWin()[0].getVisibility());
        assertEquals(player.getWidth() / 2, cell.getWidth());
        assertEquals(List.of("selected 1", "selected 1", "selected 1"), events);
    }

    @Test
    public void ptzGesturesReportDirectionsOnlyInPtzMode() {
        long now = SystemClock.uptimeMillis();
        // A one-second press at (5, 5), in cell 0, is held long enough for a long press, but it
        // must report nothing while PTZ is off.
        player.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        player.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(List.of(), events);

        // With PTZ enabled, the same press reports a direction for its corner, here Left_up,
        // followed by a release.
        player.enablePTZ(0);
        now = SystemClock.uptimeMillis();
        player.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        player.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        now = SystemClock.uptimeMillis() + 1000;
        // The drag moves 50 px to the right and only 2 px down, so it is expected to be reported
        // as a Right slip that begins and then ends.
        player.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 50, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 60, 52, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 60, 52, 0));
        assertEquals(List.of("press 0 Left_up", "release 0", "slip Right", "stop Right"), events);
    }

    @Test
    public void snapshotAndRecordWriteFilesUntilStopped() {
        player.addCamera(0, new RTSPCamera());
        // A snapshot before playing returns 0 and writes nothing.
        assertEquals(0, player.snapShot(0, folder.getRoot() + "/none.jpg"));
        player.play(0);
        // The snap directory is never created here, yet the file is expected to exist afterwards.
        File picture = new File(folder.getRoot(), "snap/0.jpg");
        File record = new File(folder.getRoot(), "0.dav");

        assertEquals(1, player.snapShot(0, picture.getPath()));
        assertEquals(1, player.startRecord(0, record.getPath(), 0));
        assertTrue(picture.isFile());
        assertTrue(record.isFile());
        assertTrue(player.isRecording(0));
        assertEquals(View.VISIBLE, recordBar(0).getVisibility());

        // Stopping ends both the recording and the stream and hides the record bar, and after that
        // startRecord returns 0.
        assertEquals(1, player.stop(0));
        assertFalse(player.isRecording(0));
        assertFalse(player.isStreamPlayed(0));
        assertEquals(View.GONE, recordBar(0).getVisibility());
        assertEquals(0, player.startRecord(0, record.getPath(), 0));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void layoutAttributesPutTheToolbarOnTopAndSizeItsTextInPixelsOnce() throws Exception {
        TextView dip = new TextView(player.getContext()), dimen = new TextView(player.getContext());
        PlayWindowResource resource = resource("Win_ToolbarPos=\"top\" DH_Toolbar_TextSize=\"7.5dip\"");
        resource.setToolbarProperty(dip);
        resource("DH_Toolbar_TextSize=\"@android:dimen/app_icon_size\"").setToolbarProperty(dimen);

        assertTrue(resource.getToolbarPosFlag());
        assertEquals(15f, dip.getTextSize(), 0.01f);
        assertEquals(player.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size), dimen.getTextSize(), 0.01f);
    }

    @Test
    public void cleanStrategyKeepsTheCameras() {
        player.addCamera(0, new RTSPCamera());
        player.cleanStrategy();
        assertNotNull(player.getCamera(0));
    }

    @Test
    public void windowWithNoCellIsNotFlashedOrSized() {
        // Index 16 has no cell, so flashing returns false, and resizing must return without
        // throwing.
        assertFalse(player.startToolbarBtnFlash(16, 0, FlashMode.Slow));
        player.refreshSurfaceViewSize(16);
    }

    private View recordBar(int winIndex) {
        // This returns the first direct child of the cell that is a CellWindowRecord, or null if
        // there is none.
        CellWindow cell = (CellWindow) player.getWindow(winIndex);
        for (int i = 0; i < cell.getChildCount(); i++) {
            if (cell.getChildAt(i) instanceof CellWindowRecord) {
                return cell.getChildAt(i);
            }
        }
        return null;
    }

    private PlayWindowResource resource(String attributes) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // The attributes are wrapped in one self-closing PlayWindow element. next() moves onto its
        // start tag, which lets asAttributeSet expose that element's attributes.
        parser.setInput(new StringReader("<PlayWindow " + attributes + "/>"));
        parser.next();
        return new PlayWindowResource(player.getContext(), Xml.asAttributeSet(parser));
    }
}
