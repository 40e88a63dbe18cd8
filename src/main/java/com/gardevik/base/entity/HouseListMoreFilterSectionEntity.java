package com.gardevik.base.entity;

import androidx.annotation.IntRange;

import java.io.Serializable;
import java.util.List;

/**
 * One section of the extra-filter panel, with its selectable items and an optional price range.
 */
public class HouseListMoreFilterSectionEntity implements Serializable {
    /**
     * Same "0" as the section_id default.
     */
    public static final String DEFAULT_VALUE = "0";

    private String section_id = "0";

    private String section_key;

    /**
     * Defaults to 0, outside the 1 to 2 range the setter declares, until set.
     */
    private int choice_mode;

    private String section_name;

    private List<FilterContentEntity> section_data;

    //价格范围筛选
    private String start_price;
    private String end_price;

    public int getChoice_mode() {
        return choice_mode;
    }

    public String getEnd_price() {
        return end_price;
    }

    public List<FilterContentEntity> getSection_data() {
        return section_data;
    }

    public String getSection_id() {
        return section_id;
    }

    public String getSection_key() {
        return section_key;
    }

    public String getSection_name() {
        return section_name;
    }

    public String getStart_price() {
        return start_price;
    }

    /**
     * IntRange is a lint hint only; out-of-range values are stored unchanged.
     */
    public void setChoice_mode(@IntRange(from = 1L, to = 2L) int choice_mode) {
        this.choice_mode = choice_mode;
    }

    public void setEnd_price(String end_price) {
        this.end_price = end_price;
    }

    public void setSection_data(List<FilterContentEntity> section_data) {
        this.section_data = section_data;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public void setSection_key(String section_key) {
        this.section_key = section_key;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }
}
