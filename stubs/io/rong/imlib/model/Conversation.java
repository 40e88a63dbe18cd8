// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): Conversation and its types.
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {
    public enum ConversationType {
        /**
         * Only PRIVATE and GROUP exist here, unlike RongIMClient's ConversationType, which also
         * has types such as DISCUSSION, CHATROOM and SYSTEM.
         */
        PRIVATE, GROUP;

        public String getName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
