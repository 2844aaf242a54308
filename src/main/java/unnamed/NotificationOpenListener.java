/*
 * Callback for opened notifications: a filter on the extras string and a handler that receives the
 * message fields.
 */
package unnamed;

public interface NotificationOpenListener {
    boolean shouldHandle(String extras);
    void onNotificationOpened(String extras, String msgId, String title, String content, String platform);
}
