package com.gardevik.base.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Start-up response holding a list of display items; list is null when the key is missing.
 */
public class StartUpResp {
    @SerializedName("list")
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One start-up item. Most flags such as canShare and needLogin are strings, not booleans, so
     * checks must compare string values.
     */
    public static class ListBean {
        @SerializedName("type")
        private String type;
        @SerializedName("can_share")
        private String canShare;
        @SerializedName("image_url")
        private String imageUrl;
        /**
         * Boxed Long: absent or null in the payload leaves null, and auto-unboxing into a long
         * will throw a NullPointerException. Check for null before comparing times.
         */
        @SerializedName("start_time")
        private Long startTime;
        /**
         * Same null rule as startTime; a window check needs both values present.
         */
        @SerializedName("end_time")
        private Long endTime;
        @SerializedName("need_login")
        private String needLogin;
        @SerializedName("share_pic_url")
        private String sharePicUrl;
        @SerializedName("title")
        private String title;
        /**
         * Unlike the other keys this one is camel case in the payload, so the annotation must stay
         * as written.
         */
        @SerializedName("urlScheme")
        private String urlScheme;
        @SerializedName("desc")
        private String desc;
        @SerializedName("mark")
        private String mark;
        /**
         * A string, not a number; parse it before using it as a duration.
         */
        @SerializedName("ad_show_time")
        private String adShowTime;
        @SerializedName("jump_type")
        private String jumpType;
        @SerializedName("web_url")
        private String webUrl;

        public String getAdShowTime() {
            return adShowTime;
        }

        public String getCanShare() {
            return canShare;
        }

        public String getDesc() {
            return desc;
        }

        public Long getEndTime() {
            return endTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getMark() {
            return mark;
        }

        public String getNeedLogin() {
            return needLogin;
        }

        public String getSharePicUrl() {
            return sharePicUrl;
        }

        public Long getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrlScheme() {
            return urlScheme;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setAdShowTime(String adShowTime) {
            this.adShowTime = adShowTime;
        }

        public void setCanShare(String canShare) {
            this.canShare = canShare;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setNeedLogin(String needLogin) {
            this.needLogin = needLogin;
        }

        public void setSharePicUrl(String sharePicUrl) {
            this.sharePicUrl = sharePicUrl;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrlScheme(String urlScheme) {
            this.urlScheme = urlScheme;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }
    }
}
