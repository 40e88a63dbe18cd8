// Stand-in for Rong IM's push notification message (io.rong.push.notification, Rong IM 2.x; not
// served).
package io.rong.push.notification;

public class PushNotificationMessage {
    /**
     * Never assigned here, so both getters return null.
     */
    private String pushTitle;
    private String pushContent;

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }
}
