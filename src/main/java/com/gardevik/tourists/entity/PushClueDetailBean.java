package com.gardevik.tourists.entity;

import java.util.List;

/**
 * Detail of a pushed clue: the appointment, the destination and the houses offered for it.
 */
public class PushClueDetailBean {
    /**
     * Check-in status is kept as the server's raw code string.
     */
    private String check_in_status;//打卡状态
    private String close_task_tip;
    /**
     * Never initialised here, so it stays null until set or filled by deserialisation; callers
     * must guard before iterating.
     */
    private List<House> house_list;
    private String order_place;//检索位置名称
    /**
     * Destination coordinates are strings; parse them before use in map or distance code, and
     * expect null when absent.
     */
    private String order_place_lat;//目的地纬度
    private String order_place_lon;//目的地经度
    private String push_user_mobile;
    private String server_mobile;
    /**
     * Agreed viewing time is kept as the server's text, not as a parsed date.
     */
    private String trip_time;//约定看房时间
    private String user_mobile;

    public String getCheck_in_status() {
        return check_in_status;
    }

    public String getClose_task_tip() {
        return close_task_tip;
    }

    public List<House> getHouse_list() {
        return house_list;
    }

    public String getOrder_place() {
        return order_place;
    }

    public String getOrder_place_lat() {
        return order_place_lat;
    }

    public String getOrder_place_lon() {
        return order_place_lon;
    }

    public String getPush_user_mobile() {
        return push_user_mobile;
    }

    public String getServer_mobile() {
        return server_mobile;
    }

    public String getTrip_time() {
        return trip_time;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setCheck_in_status(String check_in_status) {
        this.check_in_status = check_in_status;
    }

    public void setClose_task_tip(String close_task_tip) {
        this.close_task_tip = close_task_tip;
    }

    public void setHouse_list(List<House> house_list) {
        this.house_list = house_list;
    }

    public void setOrder_place(String order_place) {
        this.order_place = order_place;
    }

    public void setOrder_place_lat(String order_place_lat) {
        this.order_place_lat = order_place_lat;
    }

    public void setOrder_place_lon(String order_place_lon) {
        this.order_place_lon = order_place_lon;
    }

    public void setPush_user_mobile(String push_user_mobile) {
        this.push_user_mobile = push_user_mobile;
    }

    public void setServer_mobile(String server_mobile) {
        this.server_mobile = server_mobile;
    }

    public void setTrip_time(String trip_time) {
        this.trip_time = trip_time;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    /**
     * One offered house; rent, time and id stay in the server's text form for direct display.
     */
    public static final class House {
        /**
         * Raw rental-mode value; hire_way_desc holds the text to display for it.
         */
        private String hire_way;//租住方式
        private String hire_way_desc;//租住方式
        private String house_address_desc;//小区地址
        private String house_desc;//房屋描述
        private String house_id;//房间id
        private String house_main_image;//房间图片
        private String house_title;//房间名称
        private String month_rent;//月租金
        private String publish_time;//发布时间
        private String room_detail;//房源详情

        public String getHire_way() {
            return hire_way;
        }

        public String getHire_way_desc() {
            return hire_way_desc;
        }

        public String getHouse_address_desc() {
            return house_address_desc;
        }

        public String getHouse_desc() {
            return house_desc;
        }

        public String getHouse_id() {
            return house_id;
        }

        public String getHouse_main_image() {
            return house_main_image;
        }

        public String getHouse_title() {
            return house_title;
        }

        public String getMonth_rent() {
            return month_rent;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public String getRoom_detail() {
            return room_detail;
        }

        public void setHire_way(String hire_way) {
            this.hire_way = hire_way;
        }

        public void setHire_way_desc(String hire_way_desc) {
            this.hire_way_desc = hire_way_desc;
        }

        public void setHouse_address_desc(String house_address_desc) {
            this.house_address_desc = house_address_desc;
        }

        public void setHouse_desc(String house_desc) {
            this.house_desc = house_desc;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public void setHouse_main_image(String house_main_image) {
            this.house_main_image = house_main_image;
        }

        public void setHouse_title(String house_title) {
            this.house_title = house_title;
        }

        public void setMonth_rent(String month_rent) {
            this.month_rent = month_rent;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public void setRoom_detail(String room_detail) {
            this.room_detail = room_detail;
        }
    }
}
