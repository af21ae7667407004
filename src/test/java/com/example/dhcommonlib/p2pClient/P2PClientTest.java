/*
 * Tests P2P port binding against a P2P server on the loopback address at port 8800. P2PClient must
 * cache the local port it binds for a device id. BindP2PThread's loop must bind again after a
 * connectivity broadcast frees the port it held.
 */
package com.example.dhcommonlib.p2pClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class P2PClientTest {

    private static final String P2P_SERVER = InetAddress.getLoopbackAddress().getHostAddress();

    @Test
    public void boundPortIsCachedAndFoundAgainForAMixedCaseId() {
        P2PClient client = new P2PClient();
        assertTrue(client.init(P2P_SERVER, 8800, ""));

        // bind returns a positive local port. Asking with getBindedPort, or binding the same id
        // again, returns that same port.
        int port = client.bind("4e0a7b1Pab");
        assertTrue(port > 0);
        assertEquals(port, client.getBindedPort("4e0a7b1Pab"));
        assertEquals(port, client.bind("4e0a7b1Pab"));
    }

    @Test
    public void networkChangeFreesTheBoundPortAndTheLoopBindsAgain() throws Exception {
        BindP2PThread binder = BindP2PThread.getInstance();
        // delay is set before init and startBind. awaitPort only waits about 5 s, so the loop must
        // make a pass within that time.
        binder.delay = 200;
        binder.init(P2P_SERVER, 8800, "");
        binder.startBind();
        try {
            // The loop binds ports for the ids given here.
            binder.updateDevList(Arrays.asList("4E0A7B1PAC"));
            int first = awaitPort(binder, "4E0A7B1PAC");

            Context context = RuntimeEnvironment.getApplication();
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Sets the active network to a connected Wi-Fi network and sends CONNECTIVITY_ACTION.
            // idle() then delivers the broadcast on the main looper.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();

            // The old local port is free again, and the loop's next pass binds a new one.
            try (ServerSocket old = new ServerSocket(first, 1, InetAddress.getLoopbackAddress())) {
                assertTrue(awaitPort(binder, "4E0A7B1PAC") > 0);
            }
        } finally {
            binder.stopBind();
        }
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 s. It returns -1 when no port appears, which fails
     * the caller's > 0 check.
     */
    private static int awaitPort(BindP2PThread binder, String devId) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            int port = binder.getPort(devId);
            if (port > 0) {
                return port;
            }
            Thread.sleep(50);
        }
        return -1;
    }
}
