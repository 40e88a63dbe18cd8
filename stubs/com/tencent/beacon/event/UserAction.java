// Stand-in for Tencent beacon's UserAction (com.tencent.beacon.event, bundled in Tencent SDKs; not
// served): only its static mContext, the application of this process.
package com.tencent.beacon.event;

import android.content.Context;

public class UserAction {
    public static Context mContext = currentApplication();

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
