/*
 * Calls each JsBridge method the app page uses on a MainActivity from MainActivityTest.startApp,
 * running against local update and cloud servers. Each test checks the effect left behind. That
 * can be the activity started and its extras, the requests the cloud server logged, the URL the
 * web view loaded, files written under the app's directories, or static fields set by the payment
 * and offer-wall classes. runUntil polls the main looper so background work has time to post back.
 */
package com.ak.h5_app;

import static com.ak.h5_app.MainActivityTest.bridge;
import static com.ak.h5_app.MainActivityTest.runUntil;
import static com.ak.h5_app.MainActivityTest.shownUrl;
import static com.ak.h5_app.MainActivityTest.startApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ak.pay.alipay.AlipayOrderBuilder;
import com.alipay.sdk.app.PayTask;
import com.easemob.chatuidemo.activity.HuanXinMainActivity;
import com.unionpay.UPPayAssistEx;
import com.velvara.hsviewclientsdkdemo.Lechange_MainActivity;
import com.velvara.hsviewclientsdkdemo.RecordList;
import com.yql.dr.sdk.DRSdk;
import com.yutai.anbao.AppConnect;
import com.yutai.anbao2.R;

import cn.dow.android.DOW;

import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Arrays;
import java.util.Map;

import net.midi.wall.sdk.AdWall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rei.jds.adl.os.OffersManager;
import standin.CloudServer;
import standin.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    private UpdateServer updates;
    private CloudServer cloud;
    private MainActivity activity;
    private JsBridge bridge;

    @Before
    public void setUp() throws Exception {
        // Both servers start before startApp, because startup downloads the page from the update
        // server and must reach it.
        updates = new UpdateServer().start();
        cloud = new CloudServer().start();
        activity = startApp();
        bridge = bridge(activity);
    }

    @After
    public void tearDown() {
        updates.stop();
        cloud.stop();
    }

    private Intent startedActivity() {
        // Waits until the activity has started another activity, then takes it from the queue. A
        // later call returns the next one started.
        runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private boolean cloudGot(String method, int times) {
        // Each logged request is an array whose first element is the request line. The count is
        // read under the server object's monitor, like the other helpers that read its request
        // lists.
        synchronized (cloud) {
            return cloud.requests.stream().filter(r -> r[0].equals("POST /civil/api/" + method)).count() >= times;
        }
    }

    @Test
    public void openLechangeOpensTheDeviceListWithARowPerChannelNamedAsSent() {
        // The comma-separated ids become the "filter" list. The names become the "devChannelList"
        // array, three names here for two ids. The cloud must have seen a login.
        bridge.openLechange("DEV001,DEV002", "Front door,Front door 2,Garage");
        Intent intent = startedActivity();
        assertEquals(Lechange_MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList("DEV001", "DEV002"), intent.getStringArrayListExtra("filter"));
        assertArrayEquals(new String[]{"Front door", "Front door 2", "Garage"}, intent.getStringArrayExtra("devChannelList"));
        assertTrue(cloudGot("civil.user.UserLogin", 1));

        // Builds the device list screen from that same intent and waits for three rows. The third
        // row shows its sent name, "---" and a status text.
        ListView rows = (ListView) Robolectric.buildActivity(Lechange_MainActivity.class, intent).setup().get()
                .findViewById(R.id.device_list);
        runUntil(() -> rows.getAdapter().getCount() == 3);
        View last = rows.getAdapter().getView(2, null, rows);
        assertEquals("Garage---\u79bb\u7ebf", ((TextView) last.findViewById(R.id.textView1)).getText().toString());
    }

    @Test
    public void getAlarmVideoOpensTheRecordListOfTheAlarm() {
        // The id and the time pass through as "devID" and "startime" (spelled as the code stores
        // it), along with the alarm-record flag set to true.
        bridge.getAlarmVideo("DEV001", "2026-12-01 10:00:00");
        Intent intent = startedActivity();
        assertEquals(RecordList.class.getName(), intent.getComponent().getClassName());
        assertEquals("DEV001", intent.getStringExtra("devID"));
        assertEquals("2026-12-01 10:00:00", intent.getStringExtra("startime"));
        assertTrue(intent.getBooleanExtra("IS_VIDEO_ALARM_RECORD", false));
    }

    @Test
    public void editCamPlanTurnsTheAlarmPlansOfEachDeviceOff() {
        // Value 0 sends one SetAlarmPlanConfig per device, two in all. Each device's first rule
        // keeps its 08:00:00 start but ends up disabled.
        bridge.editCamPlan("DEV001,DEV002", 0);
        runUntil(() -> cloudGot("civil.device.SetAlarmPlanConfig", 2));
        for (String id : new String[]{"DEV001", "DEV002"}) {
            Map<String, Object> rule = cloud.devices.get(id).channels.get(0).rules.get(0);
            assertEquals("08:00:00", rule.get("beginTime"));
            assertEquals(false, rule.get("enable"));
        }
    }

    @Test
    public void hxSdkSignsInAndOpensTheChatScreen() {
        // With a name, the chat screen starts and the latest dialog is no longer showing.
        bridge.hxSdk("alice");
        assertEquals(HuanXinMainActivity.class.getName(), startedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void hxSdkAsksThePageToRegisterWhenTheSignInIsRefused() {
        // An empty name is refused, and the bridge loads javascript:registChat() into the page.
        bridge.hxSdk("");
        runUntil(() -> "javascript:registChat()".equals(shownUrl(activity)));
    }

    @Test
    public void wxPayWithoutWeChatAsksThePageToShowAHint() {
        // The empty last argument leads the bridge to load a showAlert call with a fixed message
        // instead of paying.
        bridge.WxPay("P1", "nonce", "0", "sign", "");
        runUntil(() -> ("javascript:showAlert('\u8bf7\u5b89\u88c5\u624b\u673a\u5fae\u4fe1\u540e\u4f7f\u7528')").equals(shownUrl(activity)));
    }

    @Test
    public void aliPaySendsTheOrderSignedWithTheMerchantKey() throws Exception {
        // Makes a 1024-bit RSA key and puts its encoded private key, as Base64, into the builder's
        // static field. The finally block resets that field even if the wait fails, so no later
        // test signs with this key.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        AlipayOrderBuilder.rsaPrivateKey = Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.NO_WRAP);
        PayTask.lastOrder = null;
        try {
            bridge.aliPay("A1001", "Cloud storage", "0.01");
            runUntil(() -> PayTask.lastOrder != null);
        } finally {
            AlipayOrderBuilder.rsaPrivateKey = "";
        }
        String order = PayTask.lastOrder;
        assertTrue(order, order.contains("&subject=\"A1001\"&body=\"Cloud storage\"&total_fee=\"0.01\"&"));
        assertTrue(order, order.endsWith("\"&sign_type=\"RSA\""));
        // indexOf finds the start of &sign=" and adding 7 skips those seven characters. Everything
        // before that point is what the signature covers, checked with SHA1withRSA and the public
        // key. The signature value is URL-encoded Base64, so it is URL-decoded and then
        // Base64-decoded before verifying.
        int sign = order.indexOf("&sign=\"");
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(keys.getPublic());
        verifier.update(order.substring(0, sign).getBytes("UTF-8"));
        String signature = order.substring(sign + 7, order.indexOf("\"&sign_type"));
        assertTrue(verifier.verify(Base64.decode(URLDecoder.decode(signature, "UTF-8"), Base64.DEFAULT)));
        // Runs whatever the payment call posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unionPayStartsThePaymentOfTheTransaction() {
        bridge.unionPay("TN123");
        assertEquals("TN123", UPPayAssistEx.lastTn);
    }

    @Test
    public void eachOfferWallOpensItsWall() {
        // The account file is written first; AppConnect.shownFor must later report that account.
        // Each counter is read before the five calls and must rise by exactly one.
        FileUtils.writeFile(MainActivity.downloadDir + "/account.txt", "user1");
        int dow = DOW.shown;
        int ym = OffersManager.shown;
        int dr = DRSdk.shown;
        int md = AdWall.shown;
        bridge.openoffwall();
        bridge.openYMoffwall();
        bridge.openDRoffwall();
        bridge.openMDoffwall();
        bridge.openWPoffwall();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dow + 1, DOW.shown);
        assertEquals(ym + 1, OffersManager.shown);
        assertEquals(dr + 1, DRSdk.shown);
        assertEquals(md + 1, AdWall.shown);
        assertEquals("user1", AppConnect.shownFor);
    }

    @Test
    public void callLoadsTheGivenUrl() {
        bridge.call("http://www.lechange.cn/help.html");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://www.lechange.cn/help.html", shownUrl(activity));
    }

    @Test
    public void repairToolForgetsTheDataVersionAndRestarts() {
        // Grants every permission but throws on exit, so System.exit inside repairTool surfaces as
        // a SecurityException instead of ending the JVM. If no exit happens, AssertionError is
        // thrown. The finally block removes the manager again.
        SecurityManager blockExit = new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(blockExit);
        try {
            bridge.repairTool();
            throw new AssertionError("no exit");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        // oldVer.txt is emptied, and MainActivity is started again with FLAG_ACTIVITY_CLEAR_TOP
        // set.
        assertEquals("", FileUtils.readFile(MainActivity.downloadDir + "/oldVer.txt"));
        Intent restart = startedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void updateSoftwareDownloadsThePackageAndInstallsItOnConfirm() {
        // The bridge first asks in a dialog. Confirming downloads the package from the update
        // server and starts an ACTION_VIEW intent with the package-archive type for the non-empty
        // file, and the activity finishes.
        bridge.updateSoftware("https://updates.example:7500/down/app.apk");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        MainActivityTest.clickShown(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent install = startedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new java.io.File(install.getData().getPath()).length() > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void getAppVerAnswersTheVersionCode() {
        assertEquals("1", bridge.getAppVer());
    }

    @Test
    public void saveAccountKeepsTheAccountAndUploadsItWithThePushId() {
        // Saves the account to account.txt and creates a non-empty cid.txt. It sends both values
        // to cid.php on the update server, and sets OffersManager.customUserId to the account.
        bridge.saveAccount("user1");
        assertEquals("user1", FileUtils.readFile(MainActivity.downloadDir + "/account.txt"));
        String cid = FileUtils.readFile(MainActivity.downloadDir + "/cid.txt");
        assertFalse(cid.isEmpty());
        runUntil(() -> {
            synchronized (updates) {
                return updates.requests.contains("/mgr/cid.php?account=user1&cid=" + cid);
            }
        });
        assertEquals("user1", OffersManager.customUserId);
    }

    @Test
    public void localSet2KeepsAValueThatLocalGet2Answers() {
        // Each key is kept as <key>.txt under localTmpDir. The "../down/note" key must not create
        // a file in downloadDir.
        bridge.localSet2("note", "hello");
        assertEquals("hello", FileUtils.readFile(MainActivity.localTmpDir + "/note.txt"));
        assertEquals("hello", bridge.localGet2("note"));
        bridge.localSet2("../down/note", "x");
        assertFalse(new java.io.File(MainActivity.downloadDir + "/note.txt").exists());
    }
}
