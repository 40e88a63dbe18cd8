package com.gardevik.base.entity;

/**
 * Pop-up flag arrives as a string, not a boolean.
 */
public class CheckShowPopupResp {

    private String is_pop_up;

    public String getIs_pop_up() {
        return is_pop_up;
    }

    public void setIs_pop_up(String is_pop_up) {
        this.is_pop_up = is_pop_up;
    }
}
