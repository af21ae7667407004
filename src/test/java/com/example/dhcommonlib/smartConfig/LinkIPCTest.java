package com.example.dhcommonlib.smartConfig;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.zip.CRC32;

@RunWith(RobolectricTestRunner.class)
public class LinkIPCTest {

    @Test
    public void frameCrcCoversEveryByteOfANonAsciiNetworkName() {
        final byte[][] sent = new byte[1][];
        LinkIPC link = new LinkIPC(1000) {
            @Override
            public int native_multi_start(byte[] data) {
                sent[0] = data;
                return 0;
            }
        };
        link.start("家里的网络", "密码12345", "[WPA2-PSK-CCMP][ESS]", "DEV003");

        byte[] frame = sent[0];
        assertEquals(0x10, frame[0]);
        assertEquals(0xc, frame[1]);
        CRC32 crc = new CRC32();
        crc.update(frame, 0, frame.length - 4);
        assertEquals(crc.getValue(), ByteBuffer.wrap(frame, frame.length - 4, 4).getInt() & 0xffffffffL);
    }
}
