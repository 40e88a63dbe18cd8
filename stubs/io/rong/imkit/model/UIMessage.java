// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): UIMessage, a message as a row of the conversation.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIMessage {
    private final Message message;

    public UIMessage(Message message) { this.message = message; }

    public Message getMessage() { return message; }

    public MessageContent getContent() { return message.getContent(); }

    public Message.MessageDirection getMessageDirection() { return message.getMessageDirection(); }

    public String getSenderUserId() { return message.getSenderUserId(); }
}
