/*
 * Tests TelberenClient against the CloudServer test server, which logs each request as a string
 * array. Element 0 is "METHOD path" and element 2 is the body; element 1 is only compared between
 * a first request and its retry. Civil requests are checked as JSON POSTs to a method-named path,
 * and dms requests as GETs to a device path with an XML reply. Passing bare request data is
 * checked to return the reply data and set the error code. The file also covers the retry after
 * status 412, HttpHsSignature query ordering, an HSxml round trip and Utils text file reading.
 */
package com.telberen.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telberen.client.api.civil.device.GetAlarmPlanConfig;
import com.telberen.client.api.civil.device.GetDeviceList;
import com.telberen.client.api.dms.base.GetTransferStream;
import com.telberen.client.api.dms.base.GetTransferStream$Response;
import com.telberen.signature.HttpHsSignature;
import com.telberen.utils.HSxml;
import com.telberen.utils.Utils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.CloudServer;

public class TelberenClientTest {

    private CloudServer server;
    private TelberenClient client;

    @Before
    public void setUp() throws Exception {
        server = new CloudServer().start();
        client = new TelberenClient();
        client.setHost(CloudServer.HOST);
        client.setAuth("", "");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void civilRequestIsSentAsJsonAndItsReplyParsed() {
        GetDeviceList req = new GetDeviceList();
        req.data.mode = "bind";
        req.data.filter.add("DEV001");
        GetDeviceList.Response resp = client.request(req, 5000);

        String[] sent = server.requests.get(0);
        // The path ends with the request's method name, and the JSON body repeats that name in its
        // "method" field.
        assertEquals("POST /civil/api/civil.device.GetDeviceList", sent[0]);
        assertTrue(sent[2], sent[2].contains("\"method\":\"civil.device.GetDeviceList\""));
        assertTrue(sent[2], sent[2].contains("\"filter\":[\"DEV001\"]"));
        assertEquals(TelberenResponse.API_SUCCESS, resp.getApiRetCode());
        assertEquals(1, resp.data.devices.size());
        assertEquals("DEV001", resp.data.devices.get(0).deviceId);
        assertEquals(2, resp.data.devices.get(0).channels.size());
        assertTrue(resp.data.devices.get(0).online);
    }

    @Test
    public void dmsRequestIsSentToTheDevicePathAndItsXmlParsed() {
        GetTransferStream req = new GetTransferStream();
        req.data.devId = "DEV001";
        req.data.optional = "real/0/1";
        GetTransferStream$Response resp = client.request(req, 5000);

        // The device id and the optional suffix are appended to the path as they are, and the
        // reply's XML Resource element fills data.Resource.
        assertEquals("GET /device/DEV001/transfer-stream/real/0/1", server.requests.get(0)[0]);
        assertEquals("rtsp://www.lechange.cn:554/DEV001/real/0/1", resp.data.Resource);
    }

    @Test
    public void requestDataFindsItsRequestClassAndReturnsTheReplyData() {
        GetAlarmPlanConfig.RequestData data = new GetAlarmPlanConfig.RequestData();
        data.deviceId = "DEV001";
        data.channelId = "0";
        // Passing a RequestData alone returns its ResponseData directly. The client finds the
        // matching request class itself, and the error code is 0 on success.
        GetAlarmPlanConfig.ResponseData reply = client.request(data, 5000);

        assertEquals("0", reply.channels.get(0).channelId);
        assertEquals("08:00:00", reply.channels.get(0).rules.get(0).beginTime);
        assertEquals(0, client.getErrorCode());
        // An object that is not request data gives null and error code -1.
        assertNull(client.request("not request data", 5000));
        assertEquals(-1, client.getErrorCode());
    }

    @Test
    public void preconditionFailedIsRetriedWithTheServersDate() {
        // The server clock is set an hour ahead, so the first request is refused with 412. The
        // client is expected to retry once with the server's date, which gives two requests that
        // differ in element 1.
        server.clockOffsetMs = 3600000L;
        GetDeviceList req = new GetDeviceList();
        req.data.mode = "bind";
        GetDeviceList.Response resp = client.request(req, 5000);

        assertEquals(2, server.requests.size());
        assertNotEquals(server.requests.get(0)[1], server.requests.get(1)[1]);
        assertEquals(200, resp.getCode());
        assertEquals(2, resp.data.devices.size());
    }

    @Test
    public void failedCallsLeaveTheirErrorCode() {
        GetAlarmPlanConfig.RequestData data = new GetAlarmPlanConfig.RequestData();
        data.deviceId = "NOPE";
        assertNull(client.request(data, 5000));
        // For bare request data, a server error code and description are kept on the client while
        // the call returns null.
        assertEquals(3001, client.getErrorCode());
        assertEquals("device not found", client.getErrorDesc());

        GetTransferStream$Response resp = client.request(offline(), 5000);
        // A request object instead returns its response with the status 408 and no data, rather
        // than null.
        assertEquals(408, resp.getCode());
        assertNull(resp.data);
    }

    @Test
    public void retryThatGetsNoReplyReturnsNull() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        HttpServer once = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        once.createContext("/", ex -> {
            // Only the first call gets 412 with the server date header and no body (length -1).
            // Later calls are closed with no status at all, so the retry receives no reply.
            if (calls.getAndIncrement() == 0) {
                ex.getResponseHeaders().set("x-hs-date", "2026-01-01T00:00:00Z");
                ex.sendResponseHeaders(412, -1);
            }
            ex.close();
        });
        once.start();
        try {
            client.setHost("127.0.0.1:" + once.getAddress().getPort());
            assertNull(client.request(new GetDeviceList(), 5000));
            // Exactly two calls means the 412 is retried once and the empty retry is not repeated.
            assertEquals(2, calls.get());
        } finally {
            once.stop(0);
        }
    }

    @Test
    public void signedQueryKeepsValuesHoldingEquals() {
        HttpHsSignature hs = new HttpHsSignature();
        hs.setUri("/p?t=YQ==&a=1");
        // The parameters are sorted by name and the '=' in a value is percent-encoded: t=YQ==
        // comes after a=1 as t=YQ%3D%3D.
        assertEquals("/p?a=1&t=YQ%3D%3D", hs.getUri());
    }

    public static class Sample {
        public char c;
        public byte b;
        public Sample inner;
        public List<String> names;
    }

    @Test
    public void xmlReadsCharAndByteFieldsAndLeavesOutNullOnes() {
        Sample s = new Sample();
        // '<' must be escaped in the XML and restored on reading, and inner and names stay null
        // because they are left out of the XML.
        s.c = '<';
        s.b = 7;
        HSxml xml = new HSxml();
        Sample back = xml.fromXml(xml.toXml(s), Sample.class);
        assertEquals('<', back.c);
        assertEquals(7, back.b);
        assertNull(back.inner);
        assertNull(back.names);
    }

    @Test
    public void textFileKeepsCharactersAcrossReadChunks() throws Exception {
        File f = File.createTempFile("text", ".txt");
        f.deleteOnExit();
        // If the file is written as UTF-8, each é takes two bytes, and the leading 'a' puts every
        // é at an odd offset. A reader that decodes each even-sized chunk on its own would then
        // split one of them.
        String text = "a" + Utils.repeatString("\u00e9", 700);
        Utils.saveTxtfile(f.getPath(), text);
        assertEquals(text, Utils.readTxtfile(f));
    }

    private static GetTransferStream offline() {
        // For DEV002 with the "talk" suffix, the server answers 408, which
        // failedCallsLeaveTheirErrorCode expects.
        GetTransferStream req = new GetTransferStream();
        req.data.devId = "DEV002";
        req.data.optional = "talk";
        return req;
    }
}
