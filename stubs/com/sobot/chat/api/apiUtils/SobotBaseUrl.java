// Stand-in for Sobot's SobotBaseUrl (com.sobot.chat.api.apiUtils, Sobot SDK; not served): keeps the host.
package com.sobot.chat.api.apiUtils;

public class SobotBaseUrl {
    private static String apiHost;

    public static void setApi_Host(String host) {
        apiHost = host;
    }
}
