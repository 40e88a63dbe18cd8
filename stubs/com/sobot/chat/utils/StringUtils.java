// Stand-in for Sobot's StringUtils (com.sobot.chat.utils, Sobot SDK; not served): the empty-text check
// and the number check the app calls.
package com.sobot.chat.utils;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** Whether text parses as a decimal number. */
    public static boolean isDouble(String text) {
        if (text == null) return false;
        try {
            Double.parseDouble(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
