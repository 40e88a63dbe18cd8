package com.gardevik.homemodule.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Other listings section: a title plus houses, mapped from the other_house_title and
 * other_house_list keys. Either may be null.
 */
public class OtherHouseList {

    @SerializedName("other_house_title")
    private String otherHouseTitle;

    @SerializedName("other_house_list")
    private List<HouseResBean> houseResBeanList;


    public List<HouseResBean> getHouseResBeanList() {
        return houseResBeanList;
    }

    public String getOtherHouseTitle() {
        return otherHouseTitle;
    }

    public void setHouseResBeanList(List<HouseResBean> houseResBeanList) {
        this.houseResBeanList = houseResBeanList;
    }

    public void setOtherHouseTitle(String otherHouseTitle) {
        this.otherHouseTitle = otherHouseTitle;
    }
}
