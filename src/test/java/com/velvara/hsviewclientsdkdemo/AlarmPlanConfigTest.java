/*
 * Tests AlarmPlanConfig and its editor AlarmPlanEdit against the CloudServer test server. There,
 * DEV001 channel 0 starts with one plan from 08:00:00 to 18:00:00 on weekdays. setUp opens the
 * plan list for that channel and waits for its single row. Each test clicks a button and then uses
 * await, which idles the main looper between short sleeps, until both the server's rule maps and
 * the list agree. openEditor starts the editor from the intent the list asked for, and returnFrom
 * passes the editor's result back, which is what makes the list show the change.
 */
package com.velvara.hsviewclientsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.device.ApiManager;

import com.yutai.anbao2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class AlarmPlanConfigTest {

    private CloudServer server;
    private AlarmPlanConfig config;
    private ListView list;
    private Intent editorIntent;

    @Before
    public void setUp() throws Exception {
        server = new CloudServer().start();
        ApiManager.getInstance().login(CloudServer.HOST, "", "", new Handler(Looper.getMainLooper()));
        // The extras select device DEV001 and channel index 0.
        Intent intent = new Intent().putExtra("sn", "DEV001").putExtra("index", 0);
        config = Robolectric.buildActivity(AlarmPlanConfig.class, intent).setup().get();
        list = config.findViewById(R.id.listView1);
        await(() -> list.getChildCount() == 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void togglingAPlanReachesTheServerAndIsReadBack() {
        assertEquals("08:00:00~18:00:00", rowText(0, R.id.textView1));
        assertEquals("Monday,Tuesday,Wednesday,Thursday,Friday", rowText(0, R.id.textView2));

        list.getChildAt(0).findViewById(R.id.button1).performClick();

        // Toggling must clear the rule's enable flag on the server and in the activity's own
        // rulePlans.
        await(() -> !(Boolean) rules().get(0).get("enable") && !config.rulePlans.get(0).enable);
    }

    @Test
    public void deletingAPlanReachesTheServerAndIsReadBack() {
        list.getChildAt(0).findViewById(R.id.button2).performClick();
        // Deleting takes effect only after the confirm dialog's positive button is clicked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> rules().isEmpty() && list.getChildCount() == 0);
    }

    @Test
    public void addingAPlanReachesTheServerAndIsReadBack() {
        config.findViewById(R.id.button1).performClick();
        Activity edit = openEditor();
        // The spinner positions appear to map straight to hours and minutes, so 21 and 30 give a
        // begin of 21:30:00, and 23 and 59 give an end of 23:59:00.
        this.<Spinner>view(edit, R.id.spinner1).setSelection(21);
        this.<Spinner>view(edit, R.id.spinner2).setSelection(30);
        this.<Spinner>view(edit, R.id.spinner3).setSelection(23);
        this.<Spinner>view(edit, R.id.spinner4).setSelection(59);
        // The day boxes are found by offset from checkBox1, which relies on their ids being
        // consecutive. Offsets 5 and 6 give the expected "Saturday,Sunday".
        this.<CheckBox>view(edit, R.id.checkBox1 + 5).setChecked(true);
        this.<CheckBox>view(edit, R.id.checkBox1 + 6).setChecked(true);
        // Idling lets the spinner and checkbox listeners run before save reads the editor's state.
        idle();
        edit.findViewById(R.id.button1).performClick();

        await(() -> rules().size() == 2);
        assertEquals("21:30:00", rules().get(1).get("beginTime"));
        assertEquals("23:59:00", rules().get(1).get("endTime"));
        assertEquals("Saturday,Sunday", rules().get(1).get("period"));
        assertEquals(true, rules().get(1).get("enable"));
        // The list reloads only after the editor's result is handed back, and then it shows two
        // rows.
        returnFrom(edit);
        await(() -> list.getChildCount() == 2);
        assertEquals("21:30:00~23:59:00", rowText(1, R.id.textView1));
    }

    @Test
    public void editingAPlanShowsItReachesTheServerAndIsReadBack() {
        list.getChildAt(0).findViewById(R.id.button3).performClick();
        Activity edit = openEditor();
        assertEquals("开始时间-08:00:00", this.<TextView>view(edit, R.id.textView1).getText().toString());
        assertEquals("结束时间-18:00:00", this.<TextView>view(edit, R.id.textView2).getText().toString());
        // Offset 4 is Friday, and unchecking checkBox1 drops Monday from the period.
        assertTrue(this.<CheckBox>view(edit, R.id.checkBox1 + 4).isChecked());
        this.<CheckBox>view(edit, R.id.checkBox1).setChecked(false);
        // Only the end hour changes, so 18:00:00 becomes 20:00:00 and the begin time stays as it
        // was.
        this.<Spinner>view(edit, R.id.spinner3).setSelection(20);
        idle();
        edit.findViewById(R.id.button1).performClick();

        await(() -> "20:00:00".equals(rules().get(0).get("endTime")));
        assertEquals(1, rules().size());
        assertEquals("08:00:00", rules().get(0).get("beginTime"));
        assertEquals("Tuesday,Wednesday,Thursday,Friday", rules().get(0).get("period"));
        returnFrom(edit);
        await(() -> rowText(0, R.id.textView1).equals("08:00:00~20:00:00"));
    }

    /** Starts the editor that AlarmPlanConfig asked for and waits until it has loaded the plans. */
    private Activity openEditor() {
        // The started intent is kept so returnFrom can hand the result back for the same request.
        editorIntent = shadowOf(config).getNextStartedActivityForResult().intent;
        AlarmPlanEdit edit = Robolectric.buildActivity(AlarmPlanEdit.class, editorIntent).setup().get();
        // The editor loads its plans asynchronously, so this waits until the private list read by
        // channelPlans has entries.
        await(() -> !((List<?>) channelPlans(edit)).isEmpty());
        idle();
        return edit;
    }

    /** Leaves the editor by its cancel button and hands its result back to AlarmPlanConfig. */
    private void returnFrom(Activity edit) {
        edit.findViewById(R.id.button2).performClick();
        shadowOf(config).receiveResult(editorIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    private static Object channelPlans(AlarmPlanEdit edit) {
        try {
            // channelPlans is read by reflection, and any reflection failure is turned into an
            // AssertionError that fails the test.
            Field field = AlarmPlanEdit.class.getDeclaredField("channelPlans");
            field.setAccessible(true);
            return field.get(edit);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private List<Map<String, Object>> rules() {
        // The rule list is looked up while holding the server's monitor, because the server thread
        // changes it.
        synchronized (server) {
            return server.devices.get("DEV001").channels.get(0).rules;
        }
    }

    private String rowText(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private <T> T view(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each round idles the main looper first so posted replies run, then checks done, and fails
     * after five seconds. It sleeps 10 ms between rounds so the server thread can answer.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
