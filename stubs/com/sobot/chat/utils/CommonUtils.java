// Stand-in for Sobot's CommonUtils (com.sobot.chat.utils, Sobot SDK; not served): the app's
// target SDK level, read from its own application info.
package com.sobot.chat.utils;

import android.content.Context;

public class CommonUtils {
    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }
}
