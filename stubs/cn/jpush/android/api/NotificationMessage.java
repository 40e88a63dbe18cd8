// Stand-in for JPush's notification message (cn.jpush.android.api, JPush Android SDK; not served).
package cn.jpush.android.api;

/**
 * Three fields only; the SDK's class also carries msgId and notificationId.
 */
public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
