/*
 * Keeps one OkHttp WebSocket connection and turns its callbacks into Otto bus events posted on the
 * main thread. Incoming text goes to the bus as a TextMessageEvent, which this object also
 * subscribes to. It then parses the JSON, reads its "kind" and calls the attached handler's method
 * registered for that kind through its Received annotation. A socket stays pending from connect
 * until onOpen makes it current, and socket identity checks make callbacks from a replaced socket
 * change nothing.
 */
package gameplay.casinomobile.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.core.ForApplication;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.ConnectedEvent;
import gameplay.casinomobile.events.DisconnectEvent;
import gameplay.casinomobile.events.TextMessageEvent;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

public class WebSocketClient extends WebSocketListener implements Client {
    private static final String TAG = "WebSocketClient";

    private final OkHttpClient client;
    private final Bus mBus;
    private final Handler mainHandler;
    private final ObjectMapper mMapper;

    private WebSocket webSocket;
    private WebSocket pendingSocket;
    /**
     * Holds one handler at a time; attach replaces both it and its method table.
     */
    private Object messageHandler;
    private HashMap<String, Method> mMethods;

    @Inject
    WebSocketClient(Bus bus, @ForApplication Context context, OkHttpClient client) {
        mBus = bus;
        mBus.register(this);

        this.client = client;
        mainHandler = new Handler(context.getMainLooper());
        mMapper = new ObjectMapper();
        mMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * OkHttp calls back on its own threads, so those events are handed to the main looper, while
     * calls already on the main thread post straight away.
     */
    private void post(final Object event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBus.post(event);
                }
            });
        } else {
            mBus.post(event);
        }
    }

    @Override
    public synchronized void attach(Object handler) {
        if (mMethods != null) {
            mMethods.clear();
        } else {
            mMethods = new HashMap<>();
        }

        messageHandler = handler;

        // getMethods returns only public methods, inherited ones included, so a non-public
        // annotated method is never registered; when two methods share a kind, the last one put
        // wins.
        for (Method method : handler.getClass().getMethods()) {
            for (Annotation annotation : method.getAnnotations()) {
                if (annotation instanceof Received) {
                    String kind = ((Received) annotation).kind();

                    // An empty kind makes the method name the kind, so a method named countdown
                    // with no kind handles messages whose kind is "countdown".
                    if (kind.isEmpty()) {
                        kind = method.getName();
                    }

                    mMethods.put(kind, method);
                }
            }
        }
    }

    @Override
    public synchronized void close() {
        if (webSocket != null) {
            // 1000 is the WebSocket protocol's normal-closure status code.
            webSocket.close(1000, null);
        }
        if (pendingSocket != null) {
            // cancel drops a handshake that has not opened yet.
            pendingSocket.cancel();
        }
        webSocket = null;
        pendingSocket = null;
    }

    @Override
    public void connect(String server) {
        // Closing first keeps at most one socket open or pending, and the old socket's later
        // callbacks fail the identity checks.
        close();

        Log.d(TAG, "CONNECTING ≡≡≡≡≡ " + server);

        Request request = new Request.Builder()
                .url(server)
                .build();

        synchronized (this) {
            // newWebSocket returns at once and connects in the background; the socket becomes
            // current only in onOpen.
            pendingSocket = client.newWebSocket(request, this);
        }
    }

    @Override
    public synchronized void detach(Object handler) {
        if (messageHandler != null && messageHandler.equals(handler)) {
            if (mMethods != null) {
                mMethods.clear();
            }
            messageHandler = null;
        } else {
            Log.w(TAG, "detach target is difference with message handler");
        }
    }

    @Override
    public synchronized boolean isConnected() {
        // A socket that is still pending does not count as connected.
        return webSocket != null;
    }

    @Subscribe
    public void on(TextMessageEvent event) {
        if (mMethods == null) {
            Log.w(TAG, "No handler on >> " + event.payload);
        } else {
            try {

                JsonNode node = mMapper.readTree(event.payload);
                String kind = node.get("kind").asText();
                if (!kind.equals("countdown")) {
                    Log.d(TAG, "RECV <<<<<<< " + event.payload);
                }

                if (!mMethods.containsKey(kind)) {
                    if (!kind.equals("countdown")) {
                        Log.w(TAG, "Not found any method for >> " + kind);
                    }
                } else {
                    Method method = mMethods.get(kind);
                    final Class[] types = method.getParameterTypes();

                    if (types.length == 0) {
                        method.invoke(messageHandler);
                    } else {
                        Class type = types[0];

                        if (type.equals(Message.class)) {
                            method.invoke(messageHandler, mMapper.readValue(node, type));
                        } else {
                            method.invoke(messageHandler, mMapper.readValue(node.get("content"), type));
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

                Log.e(TAG, e.toString());
            }
        }
    }

    /**
     * onClosed and onFailure both clear the current socket and post DisconnectEvent, so
     * subscribers see both the same way. Callbacks from a replaced socket are ignored.
     */
    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (!clearSocket(webSocket)) {
            return;
        }

        Log.d(TAG, "Connection onClosed");

        post(new DisconnectEvent());
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        Log.d(TAG, "Connection onFailure");

        if (!clearSocket(webSocket)) {
            return;
        }
        post(new DisconnectEvent());
    }

    /**
     * Accepts a callback for the pending socket, or, when nothing is pending, for the current
     * socket or when there is none. Example: after connect(B) replaced A, A's onClosed finds B
     * pending and returns false.
     */
    private synchronized boolean clearSocket(WebSocket socket) {
        if (pendingSocket == socket) {
            pendingSocket = null;
        } else if (pendingSocket != null || (this.webSocket != null && this.webSocket != socket)) {
            return false;
        }
        this.webSocket = null;
        return true;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        post(new TextMessageEvent(text));
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        synchronized (this) {
            // Only the socket from the latest connect is promoted; an opened socket that has since
            // been replaced is ignored.
            if (webSocket != pendingSocket) {
                return;
            }
            pendingSocket = null;
            this.webSocket = webSocket;
        }

        post(new ConnectedEvent());
    }

    @Override
    public synchronized void send(Message message) {
        if (webSocket != null) {
            // The text sent is whatever Message.toString returns.
            String str = message.toString();

            Log.d(TAG, "SEND >>>>>>> " + str);

            webSocket.send(str);
        } else {
            Log.w(TAG, "Can't send message, connection is disconnected");
        }
    }
}
