// Stand-in for Rong IM's push message receiver (io.rong.push.notification, Rong IM 2.x; not
// served). Push is a remote service: nothing delivers notifications here; the app's receiver
// overrides these, and false leaves display and clicks to the SDK.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    /**
     * Empty here, so the callbacks below never run; Rong IM dispatches push broadcasts to them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }
}
