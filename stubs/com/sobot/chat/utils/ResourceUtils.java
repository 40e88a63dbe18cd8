// Stand-in for Sobot's ResourceUtils (com.sobot.chat.utils, Sobot SDK; not served): looks up
// resource ids by name in the app's package.
package com.sobot.chat.utils;

import android.content.Context;

public class ResourceUtils {
    public static int getIdByName(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getResId(Context context, String name) {
        return getIdByName(context, "id", name);
    }
}
