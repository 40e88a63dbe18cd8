package com.gardevik.base.entity;

import java.io.Serializable;

/**
 * One sort option in the filter list. sort_way is carried through as an opaque string; selection
 * starts false.
 */
public class HouseSortFilterEntity implements Serializable {
    private String sort_way;
    private String content_name;
    private boolean is_selected = false;

    public String getContent_name() {
        return content_name;
    }

    public String getSort_way() {
        return sort_way;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setContent_name(String content_name) {
        this.content_name = content_name;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public void setSort_way(String sort_way) {
        this.sort_way = sort_way;
    }

}
