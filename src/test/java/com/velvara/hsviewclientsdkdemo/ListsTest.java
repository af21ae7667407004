/*
 * Drives the device list and the record list under Robolectric against a local CloudServer,
 * checking the rows, the toasts and the intent each tap starts. Every test first logs in through
 * the ApiManager singleton, whose replies arrive through Handlers. waitFor idles the main looper
 * in a polling loop so those replies are handled before any assertion runs. Helpers build a
 * RecordList for a device's first channel or for an alarm time, fill or pick its date range, and
 * search. next takes the started intents one by one, so in each test the clicks must come in the
 * same order as the next calls.
 */
package com.velvara.hsviewclientsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.device.ApiManager;
import app.device.Device;
import app.device.RecordInfo;

import com.velvara.hsviewclientsdkdemo.mediaplay.MediaPlayActivity;
import com.yutai.anbao2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * A new server is started before and stopped after every test, so each test sees fresh device
     * data; the alarm test adds a record to it directly.
     */
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        server = new CloudServer().start();
        // One-slot array so the anonymous Handler can write the reply code; -1 means no reply yet,
        // and 0 is the success code awaited below.
        final int[] login = {-1};
        ApiManager.getInstance().login(CloudServer.HOST, "", "", new Handler() {
            @Override
            public void handleMessage(Message msg) {
                login[0] = msg.what;
            }
        });
        // Login answers asynchronously, so setUp blocks until the success message has been
        // dispatched on the main looper.
        waitFor(() -> login[0] == 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void deviceListShowsTheFilteredChannelsAndItsButtonsOpenTheirScreens() {
        // The filter names two devices, and devChannelList gives one name per row; the empty
        // middle name still yields a non-empty label for row 1, as asserted below.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Lechange_MainActivity.class)
                .putStringArrayListExtra("filter", new ArrayList<>(Arrays.asList("DEV001", "DEV002")))
                .putExtra("devChannelList", new String[]{"Front", "", "Garage"});
        Lechange_MainActivity activity = Robolectric.buildActivity(Lechange_MainActivity.class, start).setup().get();
        // setup() runs create, start and resume, but the device list arrives later from the API,
        // so the test waits until the activity has stored it.
        waitFor(() -> activity.deviceList != null);

        // Rows 0 and 1 carry the same status suffix after ---, and row 2 carries another.
        assertEquals(3, activity.deviceAdapter.getCount());
        assertEquals("Front---在线", rowText(activity, 0));
        assertEquals("摄像头---在线", rowText(activity, 1));
        assertEquals("Garage---离线", rowText(activity, 2));

        Device first = activity.deviceList.get(0);
        row(activity, 0).findViewById(R.id.button1).performClick();
        Intent play = next(activity, MediaPlayActivity.class);
        assertTrue(play.getBooleanExtra("IS_VIDEO_ONLINE", false));
        // The channel id in the intent must resolve, through the same ApiManager, back to the
        // Device shown at row 0.
        assertEquals(first, ApiManager.getInstance().getChannel(play.getStringExtra("MEDIA_PLAY_CHANNEL_ID")));
        assertEquals(first.getName(), play.getStringExtra("MEDIA_TITLE"));

        // Row 2's second button opens the alarm settings with sn DEV002 and index 0.
        row(activity, 2).findViewById(R.id.button2).performClick();
        Intent settings = next(activity, AlarmPlanConfig.class);
        assertEquals("DEV002", settings.getStringExtra("sn"));
        assertEquals(0, settings.getIntExtra("index", -1));

        ListView rows = (ListView) activity.findViewById(R.id.device_list);
        // A plain item click opens a choice dialog rather than a screen; its positive button leads
        // to the cloud record list.
        rows.performItemClick(row(activity, 1), 1, 1);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog button's work is posted to the main looper, so the looper is idled before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent records = next(activity, RecordList.class);
        assertEquals(activity.deviceList.get(1).getUuid(), records.getStringExtra("UUID"));
        assertTrue(records.getBooleanExtra("IS_VIDEO_REMOTE_CLOUD_RECORD", false));

        activity.findViewById(R.id.add_device).performClick();
        next(activity, AddDevice1Activity.class);
        activity.findViewById(R.id.add_child_user).performClick();
        next(activity, AddChildUserActivity.class);
    }

    @Test
    public void pickedTimeRangeListsTheDeviceRecordsAndAPickPlaysOne() {
        RecordList list = recordList("DEV001", "设备录像回放", "IS_VIDEO_REMOTE_RECORD");
        // DatePickerDialog months start at 0, so month 11 is December, which is why the field
        // reads 2026-12-01 below.
        pickDate(list.startDateEdit, 2026, 11, 1);
        pickTime(list.startTimeEdit, 9, 0);
        pickDate(list.endDateEdit, 2026, 11, 1);
        pickTime(list.endTimeEdit, 10, 30);
        assertEquals("2026-12-01 09:00", list.getStartDate());
        assertEquals("2026-12-01 10:30", list.getEndDate());

        // Between 09:00 and 10:30 the search returns one record, the one from 10:00 to 10:05.
        List<RecordInfo> records = search(list);
        assertEquals(1, records.size());
        View row = list.adapter.getView(0, null, list.listView);
        // getView with a null convert view inflates a fresh row, and the time span and date are
        // read from it.
        assertEquals("10:00:00~10:05:00", ((TextView) row.findViewById(R.id.item_time)).getText().toString());
        assertEquals("2026-12-01", ((TextView) row.findViewById(R.id.item_date)).getText().toString());

        list.listView.performItemClick(row, 0, 0);
        Intent play = next(list, MediaPlayActivity.class);
        assertTrue(play.getBooleanExtra("IS_VIDEO_REMOTE_RECORD", false));
        assertEquals("设备录像回放", play.getStringExtra("MEDIA_TITLE"));
        assertEquals(records.get(0), ApiManager.getInstance().getRecord(play.getStringExtra("MEDIA_PLAY_RECORD_ID")));
    }

    @Test
    public void cloudSearchListsTheCloudRecords() {
        RecordList list = recordList("DEV001", "云录像回放", "IS_VIDEO_REMOTE_CLOUD_RECORD");
        setRange(list, "2026-12-01", "09:00", "2026-12-01", "12:00");
        List<RecordInfo> records = search(list);
        assertEquals(1, records.size());
        // The cloud record has size 9001 and spans two minutes from 10:00:00.
        assertEquals(9001, records.get(0).getSize());
        View row = list.adapter.getView(0, null, list.listView);
        assertEquals("10:00:00~10:02:00", ((TextView) row.findViewById(R.id.item_time)).getText().toString());
    }

    @Test
    public void failedOrBadSearchesShowTheirMessage() {
        RecordList list = recordList("DEV002", "设备录像回放", "IS_VIDEO_REMOTE_RECORD");
        // Start after end: the date-error toast appears at once, with no wait for the server.
        setRange(list, "2026-12-01", "12:00", "2026-12-01", "09:00");
        list.findViewById(R.id.search).performClick();
        assertEquals("日期错误", ShadowToast.getTextOfLatestToast());

        // With a valid range the DEV002 query goes out and its failure comes back asynchronously,
        // so that toast is awaited.
        setRange(list, "2026-12-01", "09:00", "2026-12-01", "12:00");
        list.findViewById(R.id.search).performClick();
        waitFor(() -> "查询录像失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void alarmOpensTheRecordsFromTheAlarmTimeUnlessExpired() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Rounded down to a whole minute, e.g. 125000 ms becomes 120000, so the alarm and record
        // times fall on whole minutes.
        long now = System.currentTimeMillis() / 60000 * 60000;
        String alarm = format.format(new Date(now - 3600000L));
        // The record starts at the alarm time, one hour ago, and ends fifty minutes ago (3000000
        // ms earlier than now).
        server.devices.get("DEV001").records.add(new String[]{"/sd/DEV001/0/alarm.dav", alarm, format.format(new Date(now - 3000000L)), "1024", "0"});
        RecordList list = alarmList(alarm);
        // The alarm list searches by itself from the intent's start time, so no search click is
        // needed.
        waitFor(() -> list.records != null);
        assertEquals(1, list.records.size());
        // The row view is passed as null; the position alone selects the record to play.
        list.listView.performItemClick(null, 0, 0);
        Intent play = next(list, MediaPlayActivity.class);
        assertTrue(play.getBooleanExtra("IS_VIDEO_ALARM_RECORD", false));
        assertEquals("", play.getStringExtra("MEDIA_TITLE"));

        // An alarm time four days back makes the list show its expired layout once the main looper
        // has run.
        RecordList expired = alarmList(format.format(new Date(now - 4 * 24 * 3600000L)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, expired.expiredLayout.getVisibility());
    }

    private RecordList alarmList(String startTime) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RecordList.class)
                .putExtra("devID", "DEV001").putExtra("startime", startTime)
                .putExtra("IS_VIDEO_ALARM_RECORD", true).putExtra("MEDIA_TITLE", "");
        return Robolectric.buildActivity(RecordList.class, start).setup().get();
    }

    private RecordList recordList(String deviceId, String title, String flag) {
        // Java cannot create generic arrays, so a raw one-slot array holds the reply; the cast of
        // msg.obj is unchecked.
        final List<Device>[] channels = new List[1];
        ApiManager.getInstance().getChannelList(Arrays.asList(deviceId), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                channels[0] = (List<Device>) msg.obj;
            }
        });
        waitFor(() -> channels[0] != null);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RecordList.class)
                .putExtra("UUID", channels[0].get(0).getUuid()).putExtra("MEDIA_TITLE", title).putExtra(flag, true);
        return Robolectric.buildActivity(RecordList.class, start).setup().get();
    }

    /**
     * Writes the fields without opening pickers, in the yyyy-MM-dd and HH:mm forms that the
     * pickers produce.
     */
    private static void setRange(RecordList list, String fromDate, String fromTime, String toDate, String toTime) {
        list.startDateEdit.setText(fromDate);
        list.startTimeEdit.setText(fromTime);
        list.endDateEdit.setText(toDate);
        list.endTimeEdit.setText(toTime);
    }

    /**
     * Waits until records is non-null, which holds after the first search, so a second search on
     * the same list would not wait.
     */
    private static List<RecordInfo> search(RecordList list) {
        list.findViewById(R.id.search).performClick();
        waitFor(() -> list.records != null);
        assertEquals(list.adapter, list.listView.getAdapter());
        return list.records;
    }

    /**
     * Idling after the field click lets the dialog appear; idling after OK lets the picked date
     * reach the field.
     */
    private static void pickDate(TextView field, int year, int month, int day) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickTime(TextView field, int hour, int minute) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Lechange_MainActivity activity, int position) {
        return activity.deviceAdapter.getView(position, null, (ListView) activity.findViewById(R.id.device_list));
    }

    private static String rowText(Lechange_MainActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.textView1)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes one started
     * screen and fails if none was started or another one was.
     */
    private static Intent next(android.app.Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Up to 500 rounds of 10 ms, about five seconds, idling the main looper each round so replies
     * posted from the API's worker thread are handled; the last assert fails on timeout.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
