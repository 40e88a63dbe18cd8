package com.gardevik.trace.entity;

import com.gardevik.base.entity.ShareInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One page of house search results, with recommended houses, banners and a greeting.
 */
public class HouseListBean implements Serializable {
    /**
     * Search id returned with this page of results.
     */
    private String search_id;   //搜索id
    private String rec_desc;
    /**
     * Main results and recommendations are kept apart; either may be null when the payload omits
     * it.
     */
    private List<HouseResBean> list;
    private List<HouseResBean> rec_list;
    private List<ShareInfo> banner;
    private Greet greet;

    public List<ShareInfo> getBanner() {
        return banner;
    }

    public Greet getGreet() {
        return greet;
    }

    public List<HouseResBean> getList() {
        return list;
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

    public void setList(List<HouseResBean> list) {
        this.list = list;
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

    /**
     * Inner, not static: each instance is tied to an enclosing HouseListBean.
     */
    public class Greet implements Serializable {
        private String greet_text;// 问候文字
        /**
         * Unread flag kept as the raw string from the server.
         */
        private String has_not_read;// 是否有未读
        private String jump_type;// 跳转类型
        /**
         * House id used together with jump_type to decide where the greeting leads.
         */
        private String house_id;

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

}
