package com.gardevik.tourists.entity;

import java.util.List;

/**
 * 客源详情信息
 */
public class CustomersSquareHouseListBean {

    /**
     * Header info about the customer shown above the house list.
     */
    private UserInfo user_info;
    /**
     * house_cnt is an int and defaults to 0 when the key is missing. It is not derived from
     * house_list.size(), so the two can differ.
     */
    private int house_cnt;
    /**
     * Status values are kept as raw strings with the same key names as in CustomerSquareBean.
     */
    private String apply_status;
    private String apply_remark;
    private List<HouseResBean> house_list;

    public String getApply_remark() {
        return apply_remark;
    }

    public String getApply_status() {
        return apply_status;
    }

    public int getHouse_cnt() {
        return house_cnt;
    }

    public List<HouseResBean> getHouse_list() {
        return house_list;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setApply_remark(String apply_remark) {
        this.apply_remark = apply_remark;
    }

    public void setApply_status(String apply_status) {
        this.apply_status = apply_status;
    }

    public void setHouse_cnt(int house_cnt) {
        this.house_cnt = house_cnt;
    }

    public void setHouse_list(List<HouseResBean> house_list) {
        this.house_list = house_list;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    /**
     * A subset of CustomerSquareBean.User fields, reusing its Label type for tags. This class is
     * not Parcelable.
     */
    public static class UserInfo {

        private String area_name;
        private String create_time;
        private String go_to_work_time;
        private String detail_address;
        private String remark;
        private String head_img;
        private String month_amount;
        /**
         * This list is null when the server omits the key, so check it before iterating.
         */
        private List<CustomerSquareBean.Label> user_label;
        private String work_address;
        private String latest_checkin_time;

        public String getArea_name() {
            return area_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public String getGo_to_work_time() {
            return go_to_work_time;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getLatest_checkin_time() {
            return latest_checkin_time;
        }

        public String getMonth_amount() {
            return month_amount;
        }

        public String getRemark() {
            return remark;
        }

        public List<CustomerSquareBean.Label> getUser_label() {
            return user_label;
        }

        public String getWork_address() {
            return work_address;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public void setGo_to_work_time(String go_to_work_time) {
            this.go_to_work_time = go_to_work_time;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setLatest_checkin_time(String latest_checkin_time) {
            this.latest_checkin_time = latest_checkin_time;
        }

        public void setMonth_amount(String month_amount) {
            this.month_amount = month_amount;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUser_label(List<CustomerSquareBean.Label> user_label) {
            this.user_label = user_label;
        }

        public void setWork_address(String work_address) {
            this.work_address = work_address;
        }
    }
}
