/*
 * Runs MessageRepository.sendFeedback against a JDK HttpServer on a free local port and checks
 * which events ServiceCallback posts on the EventBus for each response envelope. setUp points the
 * NET_PRO biz URL at that server, and tearDown restores the old URL. Each test sets a canned
 * reply, sends, and idles the main looper until an event arrives. Code 0 yields one success
 * ExtraMessage. A nonzero code yields an ExtraMessage carrying the ErrorInfo, followed by a
 * separate ErrorInfo whose code becomes 99999 when the server supplied a message.
 */
package com.landabex.beike.android.logic.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.logic.message.MessageRepository;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * A feedback request goes through ServiceGenerator and Retrofit to a local server; ServiceCallback
 * routes the envelope it answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceCallbackTest {

    private HttpServer server;
    /**
     * Set on the test thread and read on the server's handler thread, hence volatile; the same
     * holds for lastBody the other way round.
     */
    private volatile String reply;
    private volatile String lastBody;
    private String oldBizUrl;
    private final Events events = new Events();

    public static class Events {
        public final List<Object> received = new ArrayList<Object>();

        public void onEvent(ExtraMessage message) {
            received.add(message);
        }

        public void onEvent(ErrorInfo error) {
            received.add(error);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back through getAddress() when the
        // URL is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request body is kept so a test can check the form fields that were sent.
            lastBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        ServerConfig.setEnvType(ServerConfig.NET_PRO);
        oldBizUrl = ServerConfig.getBizServerUrl(ServerConfig.NET_PRO);
        ServerConfig.updateServerUrl(ServerConfig.NET_PRO, ServerConfig.MODEL_BIZ,
                "http://127.0.0.1:" + server.getAddress().getPort());
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        ServerConfig.updateServerUrl(ServerConfig.NET_PRO, ServerConfig.MODEL_BIZ, oldBizUrl);
        server.stop(0);
    }

    /** Sends feedback and runs the main looper until the callback has posted its event. */
    private void sendFeedback(String json) throws InterruptedException {
        reply = json;
        events.received.clear();
        new MessageRepository().sendFeedback(2, "too slow");
        long deadline = System.currentTimeMillis() + 10000;
        // The callback runs on the main looper, which Robolectric only advances when idled. So the
        // loop sleeps and idles until the first event arrives or 10 s pass; on timeout the
        // assertions fail on the event count.
        while (events.received.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle lets an event posted right after the first one arrive too, since the error
        // cases expect two.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void codeZeroReachesOnSuccess() throws Exception {
        sendFeedback("{\"code\":0,\"message\":\"\",\"data\":\"ok\"}");

        // The body is form-encoded, so the space in the feedback text arrives as '+'.
        assertTrue(lastBody.contains("content=too+slow"));
        assertEquals(1, events.received.size());
        ExtraMessage message = (ExtraMessage) events.received.get(0);
        assertEquals(385875975, message.code);
        assertEquals("ok", message.data);
    }

    @Test
    public void errorCodeWithoutMessageReachesOnErrorAndTheActivities() throws Exception {
        sendFeedback("{\"code\":20101,\"message\":\"\"}");

        assertEquals(2, events.received.size());
        ExtraMessage fromOnError = (ExtraMessage) events.received.get(0);
        assertEquals(385875976, fromOnError.code);
        assertEquals(20101, ((ErrorInfo) fromOnError.data).getCode());
        assertEquals(20101, ((ErrorInfo) events.received.get(1)).getCode());
    }

    @Test
    public void errorCodeWithMessageReachesOnErrorAndIsShownAsThatMessage() throws Exception {
        sendFeedback("{\"code\":30101,\"message\":\"No pickup today\"}");

        assertEquals(2, events.received.size());
        ExtraMessage fromOnError = (ExtraMessage) events.received.get(0);
        assertEquals(385875976, fromOnError.code);
        assertEquals(30101, ((ErrorInfo) fromOnError.data).getCode());
        ErrorInfo error = (ErrorInfo) events.received.get(1);
        // With a message, the second ErrorInfo is the 99999 one carrying the server's text;
        // without one (previous test), it keeps the server's own code.
        assertEquals(99999, error.getCode());
        assertEquals("No pickup today", error.getMessage());
    }
}
