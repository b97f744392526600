/*
 * Holds no data; it declares only an explicit no-argument constructor.
 */
package gameplay.casinomobile.events;

/**
 * 开启客服的事件
 */
public class OpenLiveChatEvent {
    public OpenLiveChatEvent() {
    }
}
