package com.gardevik.homemodule.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 抢开页接口返回数据
 */
public class RobPortPageData {
    /**
     * Page data for the rob page. The nested objects use the SerializedName keys, so renaming Java
     * fields is safe but changing the annotation strings is not.
     */
    @SerializedName("house_info")
    private HouseInfo houseInfo;

    /**
     * Status and show_time stay unparsed Strings; their meaning is decided by callers.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("show_time")
    private String showTime;

    /**
     * Null when the key is absent; callers check it before iterating.
     */
    @SerializedName("rob_user_list")
    private List<RobUser> robUserList;

    @SerializedName("wx_qr_url")
    private String wxQrUrl;

    @SerializedName("module_url")
    private String moduleUrl;

    public HouseInfo getHouseInfo() {
        return houseInfo;
    }

    public String getModuleUrl() {
        return moduleUrl;
    }

    public List<RobUser> getRobUserList() {
        return robUserList;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getStatus() {
        return status;
    }

    public String getWxQrUrl() {
        return wxQrUrl;
    }

    public void setHouseInfo(HouseInfo houseInfo) {
        this.houseInfo = houseInfo;
    }

    public void setModuleUrl(String moduleUrl) {
        this.moduleUrl = moduleUrl;
    }

    public void setRobUserList(List<RobUser> robUserList) {
        this.robUserList = robUserList;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWxQrUrl(String wxQrUrl) {
        this.wxQrUrl = wxQrUrl;
    }

    /**
     * Static nested class. Its field names already equal their SerializedName keys, so the
     * annotations only pin the mapping in place.
     */
    public static class HouseInfo {
        @SerializedName("house_main_image")
        private String house_main_image;
        @SerializedName("subdistrict_name")
        private String subdistrict_name;
        @SerializedName("month_rent")
        private String month_rent;
        @SerializedName("house_image_desc")
        private String house_image_desc;
        @SerializedName("house_id")
        private String house_id;
        @SerializedName("house_status")
        private String house_status;


        public String getHouse_id() {
            return house_id;
        }

        public String getHouse_image_desc() {
            return house_image_desc;
        }

        public String getHouse_main_image() {
            return house_main_image;
        }

        public String getHouse_status() {
            return house_status;
        }

        public String getMonth_rent() {
            return month_rent;
        }

        public String getSubdistrict_name() {
            return subdistrict_name;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public void setHouse_image_desc(String house_image_desc) {
            this.house_image_desc = house_image_desc;
        }

        public void setHouse_main_image(String house_main_image) {
            this.house_main_image = house_main_image;
        }

        public void setHouse_status(String house_status) {
            this.house_status = house_status;
        }

        public void setMonth_rent(String month_rent) {
            this.month_rent = month_rent;
        }

        public void setSubdistrict_name(String subdistrict_name) {
            this.subdistrict_name = subdistrict_name;
        }
    }

    /**
     * One entry in the user list. is_red is kept as text, not as a boolean.
     */
    public static class RobUser {
        @SerializedName("content")
        private String content;

        @SerializedName("is_red")
        private String isRed;


        public String getContent() {
            return content;
        }

        public String getIsRed() {
            return isRed;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIsRed(String isRed) {
            this.isRed = isRed;
        }

        /**
         * Two entries are equal when both content and isRed match as strings. A null content or
         * isRed on this object throws a NullPointerException; a null on only the other side makes
         * them unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            RobUser robUser = (RobUser) o;

            if (!content.equals(robUser.content)) return false;
            return isRed.equals(robUser.isRed);
        }

        /**
         * Combines the same two fields as equals, so equal objects hash alike; it throws if either
         * field is null.
         */
        @Override
        public int hashCode() {
            int result = content.hashCode();
            result = 31 * result + isRed.hashCode();
            return result;
        }
    }
}
