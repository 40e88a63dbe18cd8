package com.gardevik.homemodule.bean;

import com.gardevik.base.entity.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Search suggestion or result entry. Every field is a String, including lat, lon and numFound, so
 * callers must parse them and handle null or malformed values.
 */
public class HouseSearchEntity implements Serializable, Cloneable{
    private String apt_img_url;
    private String apt_name;
    private String desc;
    private String detail_desc;
    private String detail_image;
    private String is_map;
    private String is_search_department;
    private String jump_type;
    private String lat;
    private String level;
    private String lon;
    private String name;
    private String numFound;
    private String number;
    private String theme_id;
    private String title;
    /**
     * Initialised to an empty list, so getSearch_params never returns null unless
     * setSearch_params(null) is called or a deserializer writes null over it.
     */
    private List<CommonBean> search_params=new ArrayList<>();
    /**
     * The copy is shallow: search_params is the same list object in both copies.
     */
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
