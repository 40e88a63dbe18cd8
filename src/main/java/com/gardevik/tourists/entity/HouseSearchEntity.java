package com.gardevik.tourists.entity;

import com.gardevik.base.entity.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Search result or map point as received from the server; every value, lat/lon and level included,
 * is kept as a string and parsed by the caller.
 */
public class HouseSearchEntity implements Serializable, Cloneable {
    private String apt_img_url;//小区图片
    private String apt_name;//小区名称
    private String desc;//描述
    private String detail_desc;//详情描述
    private String detail_image;//详情图片
    /**
     * Flag telling whether this entry is a map point; it is compared as text, not as a boolean.
     */
    private String is_map;// 是否是地图点
    private String jump_type;//跳转类型
    private String lat;
    private String lon;
    private String name;
    private String number;
    private String numFound;
    private String theme_id;
    private String title;
    /**
     * Map zoom level applied when this entry is shown on the map; stored as text.
     */
    private String level;//地图放大倍率
    private String is_search_department;
    /**
     * Starts as an empty list so callers can iterate without a null check; only
     * setSearch_params(null) can make it null.
     */
    private List<CommonBean> search_params = new ArrayList<>();//搜索的额外参数
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getApt_img_url() {
        return apt_img_url;
    }

    public String getApt_name() {
        return apt_name;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetail_desc() {
        return detail_desc;
    }

    public String getDetail_image() {
        return detail_image;
    }

    public String getIs_map() {
        return is_map;
    }

    public String getIs_search_department() {
        return is_search_department;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getLat() {
        return lat;
    }

    public String getLevel() {
        return level;
    }

    public String getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getNumFound() {
        return numFound;
    }

    public String getNumber() {
        return number;
    }

    public List<CommonBean> getSearch_params() {
        return search_params;
    }

    public String getTheme_id() {
        return theme_id;
    }

    public String getTitle() {
        return title;
    }

    public void setApt_img_url(String apt_img_url) {
        this.apt_img_url = apt_img_url;
    }

    public void setApt_name(String apt_name) {
        this.apt_name = apt_name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetail_desc(String detail_desc) {
        this.detail_desc = detail_desc;
    }

    public void setDetail_image(String detail_image) {
        this.detail_image = detail_image;
    }

    public void setIs_map(String is_map) {
        this.is_map = is_map;
    }

    public void setIs_search_department(String is_search_department) {
        this.is_search_department = is_search_department;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumFound(String numFound) {
        this.numFound = numFound;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Replaces the list reference rather than copying it, so later changes to the passed list show
     * here.
     */
    public void setSearch_params(List<CommonBean> search_params) {
        this.search_params = search_params;
    }

    public void setTheme_id(String theme_id) {
        this.theme_id = theme_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
