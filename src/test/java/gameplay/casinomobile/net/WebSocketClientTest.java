/*
 * Tests how WebSocketClient delivers frames and how it handles connections. Each JSON frame passed
 * to onMessage reaches the attached handler's @Received method that matches its "kind", and the
 * content arrives in whatever form that method's parameter takes. Frames with no matching method,
 * and frames sent after detach, reach no handler. The last test opens real sockets against a
 * MockWebServer and checks that connecting again replaces the first socket without reporting a
 * disconnect. Socket callbacks run on OkHttp threads and are posted to the main looper, so every
 * wait idles Robolectric's main looper between sleeps.
 */
package gameplay.casinomobile.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.ConnectedEvent;
import gameplay.casinomobile.events.DisconnectEvent;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The client needs only a Context for its main looper: a plain Application leaves out the app's startup.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebSocketClientTest {

    /**
     * Records what each handler method received. The start values (0, null, -1) mean "never
     * called", so the second test can check that nothing arrived.
     */
    public static class Handler {
        int duplicated;
        Message lastround;
        DealMessage deal;
        /**
         * Starts at -1 rather than 0, so no table id sent in the frames (7 or 5) can be mistaken
         * for "not called".
         */
        int stoppedTable = -1;

        @Received
        public void loginduplicated() {
            duplicated++;
        }

        @Received
        public void lastround(Message message) {
            lastround = message;
        }

        @Received
        public void deal(DealMessage message) {
            deal = message;
        }

        /**
         * The explicit kind decides the routing here. A frame of kind "stopbetsucceed" calls this
         * method, and one whose kind is the method name "stopBet" does not (see the second test).
         * A bare number as content is converted to the int parameter.
         */
        @Received(kind = "stopbetsucceed")
        public void stopBet(int table) {
            stoppedTable = table;
        }
    }

    private final Bus bus = new Bus();
    private WebSocketClient client;
    private Handler handler;

    @Before
    public void setUp() {
        // The OkHttpClient is only used for real sockets in the last test. The first two tests
        // call onMessage directly.
        client = new WebSocketClient(bus, RuntimeEnvironment.getApplication(), new OkHttpClient());
        handler = new Handler();
        client.attach(handler);
    }

    /**
     * A frame from the socket goes over the bus to the method named by its kind.
     */
    private void receive(String json) {
        // Passes a null socket, so dispatch must not depend on the socket argument. The assertions
        // that follow run without idling the looper, so delivery must finish before onMessage
        // returns.
        client.onMessage(null, json);
    }

    @Test
    public void handsEachKindToItsMethodInTheFormTheMethodTakes() {
        receive("{\"kind\":\"loginduplicated\"}");
        receive("{\"kind\":\"lastround\",\"content\":{\"table\":7,\"shoe\":3}}");
        // "extra" has no field in DealMessage. The frame must still be delivered, not rejected.
        receive("{\"kind\":\"deal\",\"content\":{\"table\":7,\"pos\":2,\"card\":\"HA\",\"extra\":1}}");
        receive("{\"kind\":\"stopbetsucceed\",\"content\":7}");

        assertEquals(1, handler.duplicated);
        assertEquals("lastround", handler.lastround.kind);
        assertEquals(7, handler.lastround.tableId());
        assertEquals(3, handler.lastround.content.get("shoe").asInt());
        assertEquals(7, handler.deal.table);
        assertEquals(2, handler.deal.pos);
        assertEquals("HA", handler.deal.card);
        assertEquals(7, handler.stoppedTable);
    }

    @Test
    public void dropsKindsWithoutMethodAndEverythingAfterDetach() {
        // This kind spells the Java method name, but the method is bound to "stopbetsucceed", so
        // the frame is dropped.
        receive("{\"kind\":\"stopBet\",\"content\":5}");
        // No handler method takes "commitsucceed". The frame must be ignored without throwing.
        receive("{\"kind\":\"commitsucceed\",\"content\":{\"table\":7}}");
        client.detach(handler);
        receive("{\"kind\":\"loginduplicated\"}");

        assertEquals(-1, handler.stoppedTable);
        assertEquals(0, handler.duplicated);
        assertNull(handler.lastround);
    }

    @Test
    public void aReplacedSocketClosingLaterLeavesTheNewOneConnected() throws Exception {
        final AtomicInteger serverClosed = new AtomicInteger();
        MockWebServer server = new MockWebServer();
        // Two upgrade responses are queued, one for each connect call below.
        for (int i = 0; i < 2; i++) {
            server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    // Answers the client's close with code 1000 so the close handshake completes,
                    // then counts it. Reaching 1 shows that the first socket was closed when it
                    // was replaced.
                    webSocket.close(1000, null);
                    serverClosed.incrementAndGet();
                }
            }));
        }
        server.start();
        final AtomicInteger connected = new AtomicInteger();
        final AtomicInteger disconnected = new AtomicInteger();
        bus.register(new Object() {
            @Subscribe
            public void on(ConnectedEvent event) {
                connected.incrementAndGet();
            }

            @Subscribe
            public void on(DisconnectEvent event) {
                disconnected.incrementAndGet();
            }
        });
        try {
            String url = "ws://" + server.getHostName() + ":" + server.getPort() + "/";
            client.connect(url);
            waitFor(connected, 1);
            // Connecting again while already connected must close the old socket and open a new
            // one, raising connected to 2.
            client.connect(url);
            waitFor(connected, 2);
            waitFor(serverClosed, 1);
            // About 200 ms more of idling lets any late callbacks from the old socket reach the
            // bus before isConnected and the disconnect count are checked.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue(client.isConnected());
            assertEquals(0, disconnected.get());
        } finally {
            // The client is closed before the server shuts down, even when an assertion failed.
            client.close();
            server.shutdown();
        }
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), running posted main-looper tasks each time.
     * It then asserts the exact value, so overshooting the count fails as well.
     */
    private static void waitFor(AtomicInteger count, int value) throws InterruptedException {
        for (int i = 0; i < 500 && count.get() < value; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(value, count.get());
    }
}
