/*
 * Tests LinkIPC's configuration frame and its reply listener. The first test overrides
 * native_multi_start to capture the frame built for a non-ASCII network name, then checks the
 * header bytes and the trailing CRC32. The other tests send hand-built UDP replies to loopback
 * port 5050 and read what the listener posts to its Handler.
 */
package com.example.dhcommonlib.smartConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

@RunWith(RobolectricTestRunner.class)
public class LinkIPCTest {

    @Test
    public void frameCrcCoversEveryByteOfANonAsciiNetworkName() {
        // A one-element array lets the anonymous override store the frame it receives.
        final byte[][] sent = new byte[1][];
        LinkIPC link = new LinkIPC(1000) {
            @Override
            public int native_multi_start(byte[] data) {
                sent[0] = data;
                return 0;
            }
        };
        // The name and password use non-ASCII characters, each several UTF-8 bytes long.
        link.start("家里的网络", "密码12345", "[WPA2-PSK-CCMP][ESS]", "DEV003");

        byte[] frame = sent[0];
        // The frame starts with 0x10 and 0x0c. The last four bytes hold a big-endian CRC32 of
        // every byte before them. Masking with 0xffffffffL turns the signed int into the unsigned
        // value getValue returns, so an int of -1 compares as 4294967295.
        assertEquals(0x10, frame[0]);
        assertEquals(0xc, frame[1]);
        CRC32 crc = new CRC32();
        crc.update(frame, 0, frame.length - 4);
        assertEquals(crc.getValue(), ByteBuffer.wrap(frame, frame.length - 4, 4).getInt() & 0xffffffffL);
    }

    @Test
    public void listeningAgainAfterAMatchedReplyHearsTheNextReply() throws Exception {
        LinkIPC link = new LinkIPC(5000);
        try {
            BlockingQueue<String[]> replies = listen(link, "DEV003");
            // A reply carrying the same serial number counts as a match and is posted to the
            // queue.
            sendReply("SerialNo:DEV003\r\n");
            assertNotNull(replies.poll(5, TimeUnit.SECONDS));
            // The ended listener lets go of its port.
            for (int i = 0; i < 100 && !portFree(); i++) {
                Thread.sleep(50);
            }

            replies = listen(link, "DEV003");
            sendReply("SerialNo:DEV003\r\n");
            assertNotNull(replies.poll(5, TimeUnit.SECONDS));
        } finally {
            link.stop();
        }
    }

    @Test
    public void aReplyWithContentOf256BytesOrMoreIsHeard() throws Exception {
        LinkIPC link = new LinkIPC(5000);
        try {
            BlockingQueue<String[]> replies = listen(link, "DEV003");
            // The content is 17 + 11 + 300 + 2 = 330 bytes, which is 0x14A. Byte 20 gets 0x4A and
            // byte 21 gets 0x01, so the high length byte is non-zero.
            sendReply("SerialNo:DEV003\r\nDeviceName:" + "x".repeat(300) + "\r\n");
            assertNotNull(replies.poll(5, TimeUnit.SECONDS));
        } finally {
            link.stop();
        }
    }

    private static BlockingQueue<String[]> listen(LinkIPC link, String code) {
        final BlockingQueue<String[]> replies = new LinkedBlockingQueue<String[]>();
        // Handler's send and post calls all pass through sendMessageAtTime, so this override puts
        // msg.obj in the queue right away on the listener's thread, without the looper running.
        link.hasReceiveSign(code, new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                return replies.add((String[]) msg.obj);
            }
        });
        return replies;
    }

    /** The camera's reply: 0xB3, a 32-byte fixed header (byte 2) plus 32, the content size in bytes 20-21. */
    private static void sendReply(String content) throws Exception {
        // The array is 64 bytes of header plus the content, which starts at offset 64. Bytes 20
        // and 21 hold the content length low byte first.
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        byte[] reply = new byte[64 + bytes.length];
        reply[0] = (byte) 0xB3;
        reply[2] = 32;
        reply[20] = (byte) bytes.length;
        reply[21] = (byte) (bytes.length >> 8);
        System.arraycopy(bytes, 0, reply, 64, bytes.length);
        // The socket is bound to a free local port and sends to loopback port 5050.
        try (DatagramSocket camera = new DatagramSocket()) {
            camera.send(new DatagramPacket(reply, reply.length, InetAddress.getLoopbackAddress(), 5050));
        }
    }

    private static boolean portFree() {
        // Binding port 5050 only works when no socket holds it. try-with-resources closes the
        // socket again at once.
        try (DatagramSocket socket = new DatagramSocket(5050)) {
            return true;
        } catch (SocketException e) {
            return false;
        }
    }
}
