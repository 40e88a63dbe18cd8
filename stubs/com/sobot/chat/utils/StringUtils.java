// Stand-in for Sobot's StringUtils (com.sobot.chat.utils, Sobot SDK; not served): the empty-text check
// the app calls.
package com.sobot.chat.utils;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
