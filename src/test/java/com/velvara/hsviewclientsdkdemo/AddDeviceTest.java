/*
 * Drives the demo's device screens under Robolectric against the CloudServer test server. setUp
 * logs the ApiManager singleton in with a main-looper Handler, so replies come back as main-thread
 * messages. addDevice builds AddDevice1Activity with a fake Wi-Fi connection to SSID "home" and
 * fills in the serial and Wi-Fi password. Each test clicks a button and then polls with waitFor
 * until a status text or toast shows the outcome, and then checks the server's record of the
 * device or child user.
 */
package com.velvara.hsviewclientsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.device.ApiManager;
import com.yutai.anbao2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        server = new CloudServer().start();
        ApiManager.getInstance().login(CloudServer.HOST, "", "", new Handler(Looper.getMainLooper()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until done holds, while the requests' worker thread answers. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // This polls at most 200 times at 25 ms each, about five seconds, before the final assert
        // fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static AddDevice1Activity addDevice(String sn, String wifiPassword) {
        ActivityController<AddDevice1Activity> controller = Robolectric.buildActivity(AddDevice1Activity.class);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("home");
        // The connection info is set on the activity before setup() runs its lifecycle, so the
        // activity reads SSID "home" from its first callbacks on.
        shadowOf((WifiManager) controller.get().getSystemService("wifi")).setConnectionInfo(wifiInfo);
        AddDevice1Activity activity = controller.setup().get();
        ((EditText) activity.findViewById(R.id.editText1)).setText(sn);
        ((EditText) activity.findViewById(R.id.editText2)).setText(wifiPassword);
        return activity;
    }

    /** Pair, confirm the hint: the guide starts smart config for the upper-cased serial. */
    private static TextView startPairing(AddDevice1Activity activity) {
        activity.findViewById(R.id.button1).performClick();
        // This confirms the hint dialog that the pair button opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TextView) activity.findViewById(R.id.textView1);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void pairingBindsTheCameraThatAnswersWithItsSerial() throws Exception {
        TextView status = startPairing(addDevice("dev003", "secret"));

        // The camera's reply: 0xB3, a 32-byte fixed header (byte 2) plus 32, the content length
        // in byte 20, then the content lines.
        byte[] content = "SerialNo:DEV003\r\n".getBytes(StandardCharsets.UTF_8);
        // The content is 17 bytes, so the packet is 81 bytes, with the content starting right
        // after the 64 header bytes.
        byte[] reply = new byte[64 + content.length];
        reply[0] = (byte) 0xB3;
        reply[2] = 32;
        reply[20] = (byte) content.length;
        System.arraycopy(content, 0, reply, 64, content.length);
        try (DatagramSocket camera = new DatagramSocket()) {
            // The reply goes to loopback port 5050, the port the pairing listener waits on.
            camera.send(new DatagramPacket(reply, reply.length, InetAddress.getLoopbackAddress(), 5050));
        }

        waitFor(() -> "successadd".equals(status.getText().toString()));
        assertTrue(server.devices.get("DEV003").bound);
    }

    @Test
    public void pairingTimesOutWhenNoCameraAnswers() throws Exception {
        TextView status = startPairing(addDevice("DEV003", "secret"));

        // Sixty seconds of main-looper time passes with no reply, which triggers the pairing
        // timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

        assertEquals("超时配置失败", status.getText().toString());
        // Smart config stopped: the listener lets go of its port once its blocked receive ends.
        waitFor(() -> {
            // Binding 5050 succeeds only after the listener has closed its socket. The probe
            // socket is closed at once, so it does not hold the port itself.
            try (DatagramSocket socket = new DatagramSocket(5050)) {
                return true;
            } catch (SocketException e) {
                return false;
            }
        });
        assertFalse(server.devices.get("DEV003").bound);
    }

    @Test
    public void bindButtonBindsTheOnlineUnboundDevice() throws Exception {
        // The bind button needs no Wi-Fi password, so it is left empty.
        addDevice("DEV003", "").findViewById(R.id.button2).performClick();

        waitFor(() -> "successAddDevice".equals(toast()));
        assertTrue(server.devices.get("DEV003").bound);
    }

    @Test
    public void deleteButtonUnbindsTheDevice() throws Exception {
        addDevice("DEV001", "").findViewById(R.id.button3).performClick();

        waitFor(() -> "删除成功".equals(toast()));
        assertFalse(server.devices.get("DEV001").bound);
    }

    @Test
    public void wifiButtonHasTheDeviceJoinTheNetworkOfThePhone() throws Exception {
        addDevice("DEV001", "secret").findViewById(R.id.button4).performClick();

        waitFor(() -> "WIFI配置结果:connecting".equals(toast()));
        // The server derives the expected BSSID from the SSID "home", which shows that the phone's
        // network was passed on.
        assertEquals(CloudServer.bssid("home"), server.devices.get("DEV001").bssid);
        assertEquals("secret", server.devices.get("DEV001").wifiPassword);
    }

    @Test
    public void childUserIsCreatedOnceAndThenReportedAsExisting() throws Exception {
        AddChildUserActivity activity = Robolectric.setupActivity(AddChildUserActivity.class);
        ((EditText) activity.findViewById(R.id.editText1)).setText("grandma");
        ((EditText) activity.findViewById(R.id.editText2)).setText("pw");

        activity.findViewById(R.id.button1).performClick();
        waitFor(() -> "创建成功".equals(toast()));
        // The server keeps each child user as JSON keyed by name, and the password is expected
        // there as entered.
        assertEquals("pw", server.childUsers.get("grandma").get("password").getAsString());

        // A second create with the same name must be refused with the "account exists" toast.
        activity.findViewById(R.id.button1).performClick();
        waitFor(() -> "账号已存在".equals(toast()));
    }

    @Test
    public void wifiButtonWithoutConnectionInfoAsksForAnUnnamedNetwork() throws Exception {
        AddDevice1Activity activity = addDevice("DEV001", "secret");
        // As when getConnectionInfo gives none.
        activity.wifiInfo = null;
        activity.findViewById(R.id.button4).performClick();

        waitFor(() -> {
            // The requests list is scanned while holding the server's monitor, because the server
            // thread adds to it.
            synchronized (server) {
                return server.requests.stream().anyMatch(r -> r[0].equals("GET /device/DEV001/wifi"));
            }
        });
        // With no connection info, the Wi-Fi request still reaches the server but carries no
        // BSSID.
        assertNull(server.devices.get("DEV001").bssid);
    }
}
