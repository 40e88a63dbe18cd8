package com.gardevik.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so a page of HouseResBean items can travel in a Bundle or Intent; the list may be
 * null until set.
 */
public class HouseListBean implements Serializable {
    private List<HouseResBean> list;

    public List<HouseResBean> getList() {
        return list;
    }

    public void setList(List<HouseResBean> list) {
        this.list = list;
    }
}
