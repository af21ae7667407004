/*
 * Exercises the ApiManager instance from getInstance under Robolectric against a local
 * CloudServer, logging in before each test. Replies come back as Messages posted to one
 * main-looper Handler, and that Handler keeps a copy of each one in a list. next() pumps the main
 * looper until the list holds an entry and hands back the oldest, so each test reads replies
 * strictly in arrival order. The tests cover reading and writing alarm plans, finding and binding
 * a device, loading channels and their live URL, the codes of failed calls, and querying records
 * and their play URLs.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telberen.client.api.civil.device.GetAlarmPlanConfig;
import com.telberen.client.api.civil.device.SetAlarmPlanConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {

    /**
     * The same instance from getInstance backs every test. The lock test below reads its lock
     * field directly.
     */
    private final ApiManager api = ApiManager.getInstance();
    private final List<Message> replies = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The looper recycles a message once handleMessage returns, so the test keeps a copy
            // from Message.obtain(msg) rather than msg itself.
            replies.add(Message.obtain(msg));
        }
    };
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        // start() returns the server, so it is started and kept in one step. tearDown stops it
        // after every test.
        server = new CloudServer().start();
        // Logs in with empty credentials. The first reply must carry what 0, the success code
        // these replies use, as opposed to the non-zero codes such as 408 in the failure test.
        api.login(CloudServer.HOST, "", "", handler);
        assertEquals(0, next().what);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The next reply, waited for on the main looper. */
    private Message next() throws InterruptedException {
        // idle() runs whatever background threads have posted so far, and the sleep gives them
        // time to post more. After 10 s with nothing received, the assertFalse fails with "no
        // reply".
        long end = System.currentTimeMillis() + 10000;
        while (replies.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse("no reply", replies.isEmpty());
        return replies.remove(0);
    }

    @SuppressWarnings("unchecked")
    private List<GetAlarmPlanConfig.ResponseData.ChannelsElement> readPlan() throws InterruptedException {
        // getAlarmPlanConfig answers twice, in this order. First comes what 1 with the device id
        // as obj, then what 0 with the channel list.
        api.getAlarmPlanConfig("DEV001", "0", handler);
        Message first = next();
        assertEquals(1, first.what);
        assertEquals("DEV001", first.obj);
        Message plans = next();
        assertEquals(0, plans.what);
        return (List<GetAlarmPlanConfig.ResponseData.ChannelsElement>) plans.obj;
    }

    @Test
    public void alarmPlanIsReadChangedAndReadBack() throws Exception {
        // The server starts DEV001 with a first rule on channel 0 that begins at 08:00:00.
        assertEquals("08:00:00", readPlan().get(0).rules.get(0).beginTime);

        // Sends one channel "0" holding one disabled Sunday rule from 20:00:00 to 23:00:00. The
        // set call replies what 0.
        SetAlarmPlanConfig.RequestData.ChannelsElement channel = new SetAlarmPlanConfig.RequestData.ChannelsElement();
        channel.channelId = "0";
        SetAlarmPlanConfig.RequestData.ChannelsElement.RulesElement rule = new SetAlarmPlanConfig.RequestData.ChannelsElement.RulesElement();
        rule.beginTime = "20:00:00";
        rule.endTime = "23:00:00";
        rule.period = "Sunday";
        rule.enable = false;
        channel.rules.add(rule);
        api.setAlarmPlanConfig("DEV001", Collections.singletonList(channel), handler);
        assertEquals(0, next().what);

        // Reading the plan back shows that rule in the first slot, with its period and disabled
        // flag.
        GetAlarmPlanConfig.ResponseData.ChannelsElement.RulesElement read = readPlan().get(0).rules.get(0);
        assertEquals("20:00:00", read.beginTime);
        assertEquals("Sunday", read.period);
        assertFalse(read.enable);
    }

    @Test
    public void aRefusedPlanChangeLeavesTheLockFree() throws Exception {
        // Channel "5" makes the set call fail. readPlan then asserts that its first reply is the
        // what-1 device message, so the failed set must not leave a reply of its own ahead of it.
        SetAlarmPlanConfig.RequestData.ChannelsElement channel = new SetAlarmPlanConfig.RequestData.ChannelsElement();
        channel.channelId = "5";
        api.setAlarmPlanConfig("DEV001", Collections.singletonList(channel), handler);
        readPlan();
        // tryLock only succeeds if no other thread holds api.lock. unlock drops the hold taken
        // here, so later tests on the same instance start with it free.
        assertTrue("lock still held", api.lock.tryLock());
        api.lock.unlock();
    }

    @Test
    public void newDeviceIsFoundOnlineAndBound() throws Exception {
        // For DEV003, operateDevices with "unbind" replies what 0 with Boolean true.
        api.operateDevices(Collections.singletonList("DEV003"), "unbind", handler);
        Message online = next();
        assertEquals(0, online.what);
        assertEquals(true, online.obj);

        // bindDevice replies true, and the server's own record for DEV003 now shows it as bound.
        api.bindDevice("", "DEV003", handler);
        Message bound = next();
        assertEquals(0, bound.what);
        assertEquals(true, bound.obj);
        assertTrue(server.devices.get("DEV003").bound);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loadedChannelGetsItsLiveUrl() throws Exception {
        // A null filter loads all three channels: the first online and the third offline.
        // getChannel returns the very same object, so loaded channels are kept by channel id.
        api.getChannelList(null, handler);
        List<Device> channels = (List<Device>) next().obj;
        assertEquals(3, channels.size());
        Device first = channels.get(0);
        assertEquals(DeviceStatus.Online, first.getStatus());
        assertEquals(DeviceStatus.Offline, channels.get(2).getStatus());
        assertSame(first, api.getChannel(first.getChannelId()));

        // The arguments 1, 0 show up in the URL in the reverse order, ending ".../0/1".
        api.getRealPlayUrl(first.getDeviceId(), 1, 0, handler);
        Message url = next();
        assertEquals(0, url.what);
        assertEquals("rtsp://www.lechange.cn:554/DEV001/real/0/1", url.obj);
    }

    @Test
    public void failedCallsReachTheirHandlerWithTheirCode() throws Exception {
        // Offline DEV002 gives 408 both as what and as arg1. Binding DEV001 a second time gives
        // 3002 with obj false.
        api.getRealPlayUrl("DEV002", 0, 0, handler);
        Message offline = next();
        assertEquals(408, offline.what);
        assertEquals(408, offline.arg1);

        api.bindDevice("", "DEV001", handler);
        Message alreadyBound = next();
        assertEquals(3002, alreadyBound.what);
        assertEquals(false, alreadyBound.obj);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void recordsAreQueriedAndTheirUrlsFound() throws Exception {
        api.getChannelList(Collections.singletonList("DEV001"), handler);
        Device channel = ((List<Device>) next().obj).get(0);
        // Parses in the default time zone. from and to are epoch milliseconds exactly one day
        // apart.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long from = day.parse("2026-12-01").getTime();
        long to = day.parse("2026-12-02").getTime();

        // With false, device records come back; the entry at index 1 is DeviceLocal. getRecord by
        // uuid and getDevice by the record's path return the cached objects. The playback URL ends
        // with start and end in seconds, because the milliseconds are divided by 1000 (for
        // example, 5000 ms gives 5).
        api.queryRecords(channel.getUuid(), from, to, false, handler);
        RecordInfo record = ((List<RecordInfo>) next().obj).get(1);
        assertSame(record, api.getRecord(record.getUuid()));
        assertSame(channel, api.getDevice(record.getPath()));
        assertEquals(StorageType.DeviceLocal, record.getStorageType());
        api.queryRecordUrl(record.getPath(), record.getUuid(), 0, handler);
        assertEquals("rtsp://www.lechange.cn:554/DEV001/playback/0/" + record.getStartTime() / 1000 + "/"
                + record.getEndTime() / 1000, next().obj);

        // With true, cloud records come back. queryCloudRecordUrl takes the record's getSize()
        // value, and the m3u8 URL again uses start and end in seconds.
        api.queryRecords(channel.getUuid(), from, to, true, handler);
        RecordInfo cloud = ((List<RecordInfo>) next().obj).get(0);
        assertEquals(StorageType.PublicCloud, cloud.getStorageType());
        api.queryCloudRecordUrl(cloud.getSize(), handler);
        assertEquals("http://www.lechange.cn/cloud/DEV001/0/9001/" + cloud.getStartTime() / 1000 + "/"
                + cloud.getEndTime() / 1000 + ".m3u8", next().obj);
    }
}
