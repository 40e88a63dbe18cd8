package com.gardevik.base.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response model for one recommended entry. Every field is a String, so numeric-looking values
 * such as lat, lon, level and numFound must be parsed by the caller, and an absent key leaves
 * null.
 */
public class HouseRecommend implements Serializable {
    /**
     * Field names follow the payload keys exactly, since there are no SerializedName annotations;
     * renaming a field changes which key it binds to.
     */
    private String theme_id;
    private String numFound;
    private String apt_img_url;
    private String apt_name;
    private String desc;
    private String detail_desc;
    private String detail_image;
    private String is_search_department;
    private String jump_type;
    private String lat;
    private String level;
    private String lon;
    private String name;
    private String number;
    /**
     * Null when the key is absent, not an empty list, so callers must check before iterating.
     */
    private List<CommonBean> search_params;
    private String title;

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

    public void setSearch_params(List<CommonBean> search_params) {
        this.search_params = search_params;
    }

    public void setTheme_id(String theme_id) {
        this.theme_id = theme_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Makes a shallow copy field by field: the search_params list is shared
     * between the copy and the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        HouseRecommend copy = new HouseRecommend();
        copy.theme_id = theme_id;
        copy.numFound = numFound;
        copy.apt_img_url = apt_img_url;
        copy.apt_name = apt_name;
        copy.desc = desc;
        copy.detail_desc = detail_desc;
        copy.detail_image = detail_image;
        copy.is_search_department = is_search_department;
        copy.jump_type = jump_type;
        copy.lat = lat;
        copy.level = level;
        copy.lon = lon;
        copy.name = name;
        copy.number = number;
        copy.search_params = search_params;
        copy.title = title;
        return copy;
    }
}
