package com.gardevik.tourists.entity;

/**
 * Holds only the number returned for calling. It is null if the key is absent.
 */
public class CluesRenterMobile {

    /**
     * Raw string from the response, with no formatting applied here.
     */
    private String call_mobile;

    public String getCall_mobile() {
        return call_mobile;
    }

    public void setCall_mobile(String call_mobile) {
        this.call_mobile = call_mobile;
    }
}
