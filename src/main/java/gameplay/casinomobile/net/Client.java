package gameplay.casinomobile.net;

import gameplay.casinomobile.domains.messages.Message;

/**
 * The connection to the game server. One handler at a time receives the server's messages
 * through its @Received methods.
 */
public interface Client {
    void attach(Object handler);

    void detach(Object handler);

    void connect(String server);

    void close();

    boolean isConnected();

    void send(Message message);
}
