// Stand-in for Sobot's ZCSobotApi (com.sobot.chat, Sobot customer-service SDK; not served).
// Customer-service chat is a remote service: init only records the key, openZCChat opens nothing.
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;

public class ZCSobotApi {
    private static String appKey;

    public static void initSobotSDK(Context context, String key, String partnerId) {
        appKey = key;
    }

    /**
     * Empty in this stub; in the SDK this opens the chat screen.
     */
    public static void openZCChat(Context context, Information information) {
    }
}
