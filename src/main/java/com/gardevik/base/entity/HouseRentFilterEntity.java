package com.gardevik.base.entity;

import java.io.Serializable;

/**
 * One price-range option in the rent filter. Prices stay as strings, so comparing or
 * range-checking them needs parsing, and either bound may be null.
 */
public class HouseRentFilterEntity implements Serializable {
    private String end_price;
    private String start_price;
    private String content_name;
    /**
     * Defaults to unselected; the selection state is held on the entity itself, so instances are
     * not shareable between independent filter lists.
     */
    private boolean is_selected = false;

    public String getContent_name() {
        return content_name;
    }

    public String getEnd_price() {
        return end_price;
    }

    public String getStart_price() {
        return start_price;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setContent_name(String content_name) {
        this.content_name = content_name;
    }

    public void setEnd_price(String end_price) {
        this.end_price = end_price;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

}
