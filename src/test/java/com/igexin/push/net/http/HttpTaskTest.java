/*
 * Tests HttpTask against a loopback HTTP server that each test starts fresh. The server logs every
 * request as method, URI and body, and answers "reply to " plus the body, with status 404 for the
 * path /missing. Each test builds a Recorder holding a URL and an optional body. It enqueues an
 * HttpTask on the TaskDispatcher singleton, wakes the dispatcher and blocks on the Recorder's
 * latch. The latch is released by onFailure or by runTask, so the assertions run only after one of
 * those two has been called.
 */
package com.igexin.push.net.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.igexin.core.engine.dispatch.TaskDispatcher;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpTaskTest {

    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, so a list that can be
     * read while another thread adds to it is used.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and url() reads the real one back from the
        // server address.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // An empty body still leaves the trailing space, which is why the GET test expects
            // "GET /childUser?id=7 ".
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            byte[] reply = ("reply to " + body).getBytes(StandardCharsets.UTF_8);
            // The declared length is the exact reply size, so the client reads a fixed-length
            // body; only the exact path /missing gets 404.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void getReplyReachesOnSuccessAndTheCallbackRunsOnTheDispatcher() throws Exception {
        // No body is passed, and the test expects the task to send a GET.
        Recorder callback = run(url("/childUser?id=7"), null);

        assertEquals("GET /childUser?id=7 ", requests.get(0));
        assertArrayEquals("reply to ".getBytes(StandardCharsets.UTF_8), callback.reply);
        assertTrue(callback.ranOnDispatcher);
        assertNull(callback.failure);
    }

    @Test
    public void bodyIsPosted() throws Exception {
        Recorder callback = run(url("/childUser"), "{\"name\":\"kid\"}".getBytes(StandardCharsets.UTF_8));

        assertEquals("POST /childUser {\"name\":\"kid\"}", requests.get(0));
        assertEquals("reply to {\"name\":\"kid\"}", new String(callback.reply, StandardCharsets.UTF_8));
    }

    @Test
    public void failingStatusReachesOnFailure() throws Exception {
        Recorder callback = run(url("/missing"), null);

        // A non-success status is expected to arrive as an exception whose message carries the
        // code, with onSuccess never called.
        assertEquals("Http response code is : 404", callback.failure.getMessage());
        assertNull(callback.reply);
    }

    private String url(String path) {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + path;
    }

    private static Recorder run(String url, byte[] body) throws InterruptedException {
        Recorder callback = new Recorder();
        callback.url = url;
        callback.body = body;
        // The task is queued first and the dispatcher is woken afterwards, so the wake-up finds
        // work waiting.
        TaskDispatcher.getInstance().enqueue(new HttpTask(callback));
        TaskDispatcher.getInstance().wakeUp();
        // The wait is capped at 10 seconds, and a missed countdown fails here instead of hanging
        // the test.
        assertTrue(callback.done.await(10, TimeUnit.SECONDS));
        return callback;
    }

    static class Recorder extends HttpCallback {
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * These fields are volatile because the callbacks set them on another thread and the test
         * thread reads them after the latch opens.
         */
        volatile byte[] reply;
        volatile Exception failure;
        volatile boolean ranOnDispatcher;

        /**
         * This method stores the data without counting down, so the tests rely on runTask firing
         * after a success.
         */
        @Override
        public void onSuccess(byte[] data) {
            reply = data;
        }

        @Override
        public void onFailure(Exception e) {
            failure = e;
            done.countDown();
        }

        @Override
        public void runTask() {
            ranOnDispatcher = true;
            done.countDown();
        }
    }
}
