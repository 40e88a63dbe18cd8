package com.gardevik.tourists.entity;

import java.util.List;

/**
 * Push-list response bean. Field names match the JSON keys, and every field is null or 0 when its
 * key is missing.
 */
public class CluePushListBean {
    /**
     * This is an int, so a missing key gives 0, not null.
     */
    private int daikan_limit_time;

    /**
     * This is a string from the response. The code does not parse it as a flag or a number.
     */
    private String is_daikan_push_id;

    private LastData last_data;

    private List<Item> list;

    public int getDaikan_limit_time() {
        return daikan_limit_time;
    }

    public String getIs_daikan_push_id() {
        return is_daikan_push_id;
    }

    public LastData getLast_data() {
        return last_data;
    }

    public List<Item> getList() {
        return list;
    }

    public void setDaikan_limit_time(int daikan_limit_time) {
        this.daikan_limit_time = daikan_limit_time;
    }

    public void setIs_daikan_push_id(String is_daikan_push_id) {
        this.is_daikan_push_id = is_daikan_push_id;
    }

    public void setLast_data(LastData last_data) {
        this.last_data = last_data;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * Counters are kept as strings and passed on unparsed. They are null when absent.
     */
    public static class LastData {
        private String grab_num;
        private String sign_num;

        public String getGrab_num() {
            return grab_num;
        }

        public String getSign_num() {
            return sign_num;
        }

        public void setGrab_num(String grab_num) {
            this.grab_num = grab_num;
        }

        public void setSign_num(String sign_num) {
            this.sign_num = sign_num;
        }
    }

    /**
     * One entry in the list. Every value is a string, including times and rates, so callers must
     * parse and handle null themselves.
     */
    public static class Item {
        private String grab_tips;
        private String grab_type;
        private String head_img;
        private String order_place;
        private String push_id;
        private String push_time;
        private String share_rate;
        private String show_type;
        private String ten_user_id;
        private String trip_time;
        private String user_name;

        public String getGrab_tips() {
            return grab_tips;
        }

        public String getGrab_type() {
            return grab_type;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getOrder_place() {
            return order_place;
        }

        public String getPush_id() {
            return push_id;
        }

        public String getPush_time() {
            return push_time;
        }

        public String getShare_rate() {
            return share_rate;
        }

        public String getShow_type() {
            return show_type;
        }

        public String getTen_user_id() {
            return ten_user_id;
        }

        public String getTrip_time() {
            return trip_time;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setGrab_tips(String grab_tips) {
            this.grab_tips = grab_tips;
        }

        public void setGrab_type(String grab_type) {
            this.grab_type = grab_type;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setOrder_place(String order_place) {
            this.order_place = order_place;
        }

        public void setPush_id(String push_id) {
            this.push_id = push_id;
        }

        public void setPush_time(String push_time) {
            this.push_time = push_time;
        }

        public void setShare_rate(String share_rate) {
            this.share_rate = share_rate;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        public void setTen_user_id(String ten_user_id) {
            this.ten_user_id = ten_user_id;
        }

        public void setTrip_time(String trip_time) {
            this.trip_time = trip_time;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
