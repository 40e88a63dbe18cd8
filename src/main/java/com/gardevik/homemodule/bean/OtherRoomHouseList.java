package com.gardevik.homemodule.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds just the house_list key; it is null when that key is absent.
 */
public class OtherRoomHouseList {
    @SerializedName("house_list")
    private  List<HouseResBean> houseResBeanList;

    public List<HouseResBean> getHouseResBeanList() {
        return houseResBeanList;
    }

    public void setHouseResBeanList(List<HouseResBean> houseResBeanList) {
        this.houseResBeanList = houseResBeanList;
    }
}
