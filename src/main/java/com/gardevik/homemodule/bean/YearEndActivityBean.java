package com.gardevik.homemodule.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the year end activity; flags such as is_open, face_auth and is_call are kept as
 * raw strings, not booleans.
 */
public class YearEndActivityBean {


    @SerializedName("is_open")
    private String isOpen;
    @SerializedName("open_time")
    private String openTime;
    @SerializedName("tips")
    private String tips;
    @SerializedName("red_envelope_amount")
    private String redEnvelopeAmount;
    /**
     * The level is the only numeric field; it defaults to 0 when the key is absent.
     */
    @SerializedName("red_envelope_level")
    private int redEnvelopeLevel;
    @SerializedName("landlord_num")
    private String landlordNum;
    @SerializedName("auth_module_url")
    private String authModuleUrl;
    @SerializedName("face_auth")
    private String faceAuth;
    /**
     * Null when "list" is missing, so callers must check before iterating.
     */
    @SerializedName("list")
    private List<ListBean> list;
    @SerializedName("activity_rule")
    private List<String> activityRule;

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getRedEnvelopeAmount() {
        return redEnvelopeAmount;
    }

    public void setRedEnvelopeAmount(String redEnvelopeAmount) {
        this.redEnvelopeAmount = redEnvelopeAmount;
    }

    public int getRedEnvelopeLevel() {
        return redEnvelopeLevel;
    }

    public void setRedEnvelopeLevel(int redEnvelopeLevel) {
        this.redEnvelopeLevel = redEnvelopeLevel;
    }

    public String getLandlordNum() {
        return landlordNum;
    }

    public void setLandlordNum(String landlordNum) {
        this.landlordNum = landlordNum;
    }

    public String getAuthModuleUrl() {
        return authModuleUrl;
    }

    public void setAuthModuleUrl(String authModuleUrl) {
        this.authModuleUrl = authModuleUrl;
    }

    public String getFaceAuth() {
        return faceAuth;
    }

    public void setFaceAuth(String faceAuth) {
        this.faceAuth = faceAuth;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<String> getActivityRule() {
        return activityRule;
    }

    public void setActivityRule(List<String> activityRule) {
        this.activityRule = activityRule;
    }

    /**
     * Each landlord entry reports item type 0, so a multi-type adapter always renders every entry
     * with the same layout.
     */
    public static class ListBean implements MultiItemEntity {

        @SerializedName("landlord_user_id")
        private String landlordUserId;
        @SerializedName("landlord_name")
        private String landlordName;
        @SerializedName("mark_hint")
        private String markHint;
        @SerializedName("is_call")
        private String isCall;
        @SerializedName("hand_img")
        private String handImg;

        public String getLandlordUserId() {
            return landlordUserId;
        }

        public void setLandlordUserId(String landlordUserId) {
            this.landlordUserId = landlordUserId;
        }

        public String getLandlordName() {
            return landlordName;
        }

        public void setLandlordName(String landlordName) {
            this.landlordName = landlordName;
        }

        public String getMarkHint() {
            return markHint;
        }

        public void setMarkHint(String markHint) {
            this.markHint = markHint;
        }

        public String getIsCall() {
            return isCall;
        }

        public void setIsCall(String isCall) {
            this.isCall = isCall;
        }

        public String getHandImg() {
            return handImg;
        }

        public void setHandImg(String handImg) {
            this.handImg = handImg;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
