package gameplay.casinomobile.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.otto.Bus;

import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// CasinoApplication, which the manifest names, needs classes that are not in the build yet.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebSocketClientTest {

    public static class Handler {
        int duplicated;
        Message lastround;
        DealMessage deal;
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

        @Received(kind = "stopbetsucceed")
        public void stopBet(int table) {
            stoppedTable = table;
        }
    }

    private WebSocketClient client;
    private Handler handler;

    @Before
    public void setUp() {
        client = new WebSocketClient(new Bus(), RuntimeEnvironment.getApplication(), new OkHttpClient());
        handler = new Handler();
        client.attach(handler);
    }

    /**
     * A frame from the socket goes over the bus to the method named by its kind.
     */
    private void receive(String json) {
        client.onMessage(null, json);
    }

    @Test
    public void handsEachKindToItsMethodInTheFormTheMethodTakes() {
        receive("{\"kind\":\"loginduplicated\"}");
        receive("{\"kind\":\"lastround\",\"content\":{\"table\":7,\"shoe\":3}}");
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
        receive("{\"kind\":\"stopBet\",\"content\":5}");
        receive("{\"kind\":\"commitsucceed\",\"content\":{\"table\":7}}");
        client.detach(handler);
        receive("{\"kind\":\"loginduplicated\"}");

        assertEquals(-1, handler.stoppedTable);
        assertEquals(0, handler.duplicated);
        assertNull(handler.lastround);
    }
}
