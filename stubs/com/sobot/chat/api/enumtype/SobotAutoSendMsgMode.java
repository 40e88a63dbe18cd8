// Stand-in for Sobot's SobotAutoSendMsgMode (com.sobot.chat.api.enumtype, Sobot SDK; not served): which
// message the chat sends by itself when it opens, with its text.
package com.sobot.chat.api.enumtype;

public enum SobotAutoSendMsgMode {
    Default, SendToRobot, SendToOperator, SendToAll;

    private String content;
    private boolean everyTimeAutoSend;

    public void setContent(String content) { this.content = content; }

    public String getContent() { return content; }

    public void setIsEveryTimeAutoSend(boolean everyTimeAutoSend) { this.everyTimeAutoSend = everyTimeAutoSend; }
}
