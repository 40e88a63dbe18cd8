package com.gardevik.tourists.entity;

import com.google.gson.annotations.SerializedName;
import com.gardevik.base.entity.ShareInfo;

import java.util.List;

/**
 * House-list response. Depending on the endpoint, the main list arrives under either "list" or
 * "house_list".
 */
public class HouseListBean {

    private String number_desc;
    private String rec_desc;
    private String search_id;
    private String need_return_info;
    /**
     * Gson reads either key into this field and always writes it back as "list". If both keys
     * appear, the last one read wins.
     */
    @SerializedName(value = "list", alternate = "house_list")
    private List<HouseResBean> list;
    /**
     * Recommended houses are kept separate from the main list. Either list may be null.
     */
    private List<HouseResBean> rec_list;
    private Greet greet;
    private List<ShareInfo> banner;

    public List<ShareInfo> getBanner() {
        return banner;
    }

    public Greet getGreet() {
        return greet;
    }

    /**
     * This is a non-static inner class, so every Greet holds a reference to its enclosing
     * HouseListBean.
     */
    public class Greet {
        private String has_not_read;//是否有未读消息
        private String greet_text;//打招呼文本
        private String jump_type;//跳转类型
        private String house_id;//跳转的房源id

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

    public String getNeed_return_info() {
        return need_return_info;
    }


    public void setGreet(Greet greet) {
        this.greet = greet;
    }

    public void setNeed_return_info(String need_return_info) {
        this.need_return_info = need_return_info;
    }


    public String getSearch_id() {
        return search_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public List<HouseResBean> getRec_list() {
        return rec_list;
    }

    public void setRec_list(List<HouseResBean> rec_list) {
        this.rec_list = rec_list;
    }

    public String getRec_desc() {
        return rec_desc;
    }

    public void setRec_desc(String rec_desc) {
        this.rec_desc = rec_desc;
    }

    public String getNumber_desc() {
        return number_desc;
    }

    public void setNumber_desc(String number_desc) {
        this.number_desc = number_desc;
    }
    public List<HouseResBean> getList() {
        return list;
    }

    public void setList(List<HouseResBean> list) {
        this.list = list;
    }
    public void setBanner(List<ShareInfo> banner) {
        this.banner = banner;
    }


}
