package com.gardevik.base.entity;

import java.util.List;

/**
 * Response listing hosts, with a flag kept as a string.
 */
public class AppCheckHostResp {

    private String enable;
    private List<String> list;

    public String getEnable() {
        return enable;
    }

    public List<String> getList() {
        return list;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
