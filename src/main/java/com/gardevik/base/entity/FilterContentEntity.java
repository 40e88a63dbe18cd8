package com.gardevik.base.entity;

import java.io.Serializable;

/**
 * Serializable so it can travel inside HouseListMoreFilterSectionEntity.
 */
public class FilterContentEntity implements Serializable {
    private String checked_status;
    private String content_name;
    private String current_status;
    private String field_name;
    /**
     * Starts false; the other fields stay null until set.
     */
    private boolean is_selected = false;

    public String getChecked_status() {
        return checked_status;
    }

    public String getContent_name() {
        return content_name;
    }

    public String getCurrent_status() {
        return current_status;
    }

    public String getField_name() {
        return field_name;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setChecked_status(String checked_status) {
        this.checked_status = checked_status;
    }

    public void setContent_name(String content_name) {
        this.content_name = content_name;
    }

    public void setCurrent_status(String current_status) {
        this.current_status = current_status;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
