// Stand-in for Sobot's Information (com.sobot.chat.api.model, Sobot SDK; not served): the visitor
// data handed to the chat.
package com.sobot.chat.api.model;

import com.sobot.chat.api.enumtype.SobotAutoSendMsgMode;

public class Information {
    private String app_key;
    private String partnerid;
    private String user_nick;
    private String user_tels;
    private String face;
    private SobotAutoSendMsgMode autoSendMsgMode;

    public void setApp_key(String appKey) { this.app_key = appKey; }

    public void setPartnerid(String partnerid) { this.partnerid = partnerid; }

    public void setUser_nick(String userNick) { this.user_nick = userNick; }

    public void setUser_tels(String userTels) { this.user_tels = userTels; }

    public void setFace(String face) { this.face = face; }

    public void setAutoSendMsgMode(SobotAutoSendMsgMode autoSendMsgMode) { this.autoSendMsgMode = autoSendMsgMode; }
}
