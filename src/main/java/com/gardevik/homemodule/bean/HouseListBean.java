package com.gardevik.homemodule.bean;

import com.gardevik.base.entity.ShareInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Response model for the house list feed. Fields use snake_case so a JSON mapper can bind them by
 * name; renaming a field silently stops it from being filled, and any missing key stays null.
 */
public class HouseListBean implements Serializable {
    private List<ShareInfo> banner;  //轮播数据
    private List<HouseResBean> list;//信息流

    /**
     * Inner (non-static) class: every instance holds a hidden reference to an outer HouseListBean,
     * which is Serializable too, so Java-serializing a HouseListBean with a non-null greet writes
     * both.
     */
    public class Greet implements Serializable{
        private String greet_text;
        /**
         * Kept as a String, not a boolean, so whatever text the server sends is stored unchanged;
         * callers compare the text themselves.
         */
        private String has_not_read;
        private String house_id;
        private String jump_type;

        public String getGreet_text() {
            return greet_text;
        }

        public String getHas_not_read() {
            return has_not_read;
        }

        public String getHouse_id() {
            return house_id;
        }

        public String getJump_type() {
            return jump_type;
        }

        public void setGreet_text(String greet_text) {
            this.greet_text = greet_text;
        }

        public void setHas_not_read(String has_not_read) {
            this.has_not_read = has_not_read;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }
    }

    /**
     * Holds the same element type as list, so code that renders items can take either list; either
     * may be null when the response omits it.
     */
    private List<HouseResBean> rec_list;
    private String number_desc;
    private Greet greet;
    private List<InquiryRollInfo> inquiry_roll;
    private InquiryInfo inquiry_info;

    /**
     * Every nested type held in these lists implements Serializable, which Java serialization of
     * the whole bean requires.
     */
    private List<InquiryUserListResp> inquiry_user_list; //问询用户名单

    /**
     * Static nested class, so it can be created without an outer instance and serialized on its
     * own.
     */
    public static class InquiryUserListResp implements Serializable{

        private String agency_user_id;
        private String avatarUrl;
        private String content;
        private String im_uid;
        private String nickname;

        public String getAgency_user_id() {
            return agency_user_id;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getContent() {
            return content;
        }

        public String getIm_uid() {
            return im_uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setAgency_user_id(String agency_user_id) {
            this.agency_user_id = agency_user_id;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIm_uid(String im_uid) {
            this.im_uid = im_uid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
    /**
     * Static and Serializable like InquiryUserListResp; it shares the avatarUrl, content, im_uid
     * and nickname keys but is a separate type, so a list of one cannot be passed where the other
     * is expected.
     */
    public static class InquiryRollInfo implements Serializable{
        private String avatarUrl;
        private String content;
        private String im_uid;
        private String module_url;
        private String need_id;
        private String nickname;
        private String title;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getContent() {
            return content;
        }

        public String getIm_uid() {
            return im_uid;
        }

        public String getModule_url() {
            return module_url;
        }

        public String getNeed_id() {
            return need_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIm_uid(String im_uid) {
            this.im_uid = im_uid;
        }

        public void setModule_url(String module_url) {
            this.module_url = module_url;
        }

        public void setNeed_id(String need_id) {
            this.need_id = need_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Single object, not a list; null when the response has no inquiry_info key.
     */
    public static class InquiryInfo implements Serializable {
        private String area_info;
        private String down_content;
        private String head_img;
        private String module_url;
        private String title;
        private String up_content;

        public String getArea_info() {
            return area_info;
        }

        public String getDown_content() {
            return down_content;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getModule_url() {
            return module_url;
        }

        public String getTitle() {
            return title;
        }

        public String getUp_content() {
            return up_content;
        }

        public void setArea_info(String area_info) {
            this.area_info = area_info;
        }

        public void setDown_content(String down_content) {
            this.down_content = down_content;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setModule_url(String module_url) {
            this.module_url = module_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUp_content(String up_content) {
            this.up_content = up_content;
        }
    }


    /**
     * These String fields are passed through unchanged; no parsing happens here, so numeric or
     * flag meanings are left to callers.
     */
    private String rec_desc;
    private String need_return_info;
    private String search_id;

    public List<ShareInfo> getBanner() {
        return banner;
    }

    public Greet getGreet() {
        return greet;
    }


    public InquiryInfo getInquiry_info() {
        return inquiry_info;
    }

    public List<InquiryRollInfo> getInquiry_roll() {
        return inquiry_roll;
    }

    public List<InquiryUserListResp> getInquiry_user_list() {
        return inquiry_user_list;
    }

    public List<HouseResBean> getList() {
        return list;
    }

    public String getNeed_return_info() {
        return need_return_info;
    }

    public String getNumber_desc() {
        return number_desc;
    }


    public String getRec_desc() {
        return rec_desc;
    }

    public List<HouseResBean> getRec_list() {
        return rec_list;
    }

    public String getSearch_id() {
        return search_id;
    }

    public void setBanner(List<ShareInfo> banner) {
        this.banner = banner;
    }

    public void setGreet(Greet greet) {
        this.greet = greet;
    }

    public void setInquiry_info(InquiryInfo inquiry_info) {
        this.inquiry_info = inquiry_info;
    }

    public void setInquiry_roll(List<InquiryRollInfo> inquiry_roll) {
        this.inquiry_roll = inquiry_roll;
    }

    public void setInquiry_user_list(List<InquiryUserListResp> inquiry_user_list) {
        this.inquiry_user_list = inquiry_user_list;
    }

    public void setList(List<HouseResBean> list) {
        this.list = list;
    }


    public void setNeed_return_info(String need_return_info) {
        this.need_return_info = need_return_info;
    }

    public void setNumber_desc(String number_desc) {
        this.number_desc = number_desc;
    }


    public void setRec_desc(String rec_desc) {
        this.rec_desc = rec_desc;
    }

    public void setRec_list(List<HouseResBean> rec_list) {
        this.rec_list = rec_list;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

}
