package com.gardevik.homemodule.bean;

import com.google.gson.annotations.SerializedName;
import com.gardevik.base.greendao.Area;
import com.gardevik.base.greendao.Sub;

import java.util.List;

/**
 * Gson model for area and subway lists, each paired with a version string returned by the server
 * alongside it.
 */
public class SubwayAndAreaList {

    /**
     * Versions stay strings exactly as delivered; nothing here compares or parses them.
     */
    @SerializedName("area_version")
    private String areaVersion;
    @SerializedName("subway_version")
    private String subwayVersion;

    /**
     * Any of these fields stays null when the matching key is missing from the JSON.
     */
    @SerializedName("area_list")
    private List<Area> areaList;
    @SerializedName("subway_list")
    private List<Sub> subwayList;

    public List<Area> getAreaList() {
        return areaList;
    }

    public String getAreaVersion() {
        return areaVersion;
    }

    public List<Sub> getSubwayList() {
        return subwayList;
    }

    public String getSubwayVersion() {
        return subwayVersion;
    }

    public void setAreaList(List<Area> areaList) {
        this.areaList = areaList;
    }

    public void setAreaVersion(String areaVersion) {
        this.areaVersion = areaVersion;
    }

    public void setSubwayList(List<Sub> subwayList) {
        this.subwayList = subwayList;
    }

    public void setSubwayVersion(String subwayVersion) {
        this.subwayVersion = subwayVersion;
    }
}
