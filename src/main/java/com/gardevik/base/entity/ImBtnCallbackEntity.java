package com.gardevik.base.entity;

import com.google.gson.annotations.SerializedName;

public class ImBtnCallbackEntity {
    /**
     * Either key is accepted on read; if both appear, the value read last wins. Output always uses
     * content_mobile.
     */
    @SerializedName(value = "content_mobile", alternate = "connect_mobile")
    private String content_mobile;

    public String getContent_mobile() {
        return content_mobile;
    }

    public void setContent_mobile(String content_mobile) {
        this.content_mobile = content_mobile;
    }
}
