package com.gardevik.homemodule.bean;

/**
 * Chat partner data for a house detail page. agency_user_id and real_user_id are separate IDs, so
 * keep them apart when opening a conversation.
 */
public class HouseDetailChatInfo {

    /**
     * Stored as a string, so compare IDs with equals.
     */
    private String agency_user_id;
    private String head_portrait;
    private String nickname;
    private String real_user_id;

    public String getAgency_user_id() {
        return agency_user_id;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReal_user_id() {
        return real_user_id;
    }

    public void setAgency_user_id(String agency_user_id) {
        this.agency_user_id = agency_user_id;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReal_user_id(String real_user_id) {
        this.real_user_id = real_user_id;
    }
}
