// Stand-in for JPush's custom (in-app) message (cn.jpush.android.api, JPush Android SDK; not served).
package cn.jpush.android.api;

/**
 * Only two fields; the SDK's class also has messageId, title and contentType.
 */
public class CustomMessage {
    public String message;
    public String extra;
}
