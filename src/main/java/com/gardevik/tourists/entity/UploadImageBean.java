package com.gardevik.tourists.entity;

/**
 * Pairs an upload type with the name under which the file is uploaded.
 */
public class UploadImageBean {
    private String type;
    private String upload_name;

    public UploadImageBean(String type, String upload_name) {
        this.type = type;
        this.upload_name = upload_name;
    }

    public String getType() {
        return type;
    }

    public String getUpload_name() {
        return upload_name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpload_name(String upload_name) {
        this.upload_name = upload_name;
    }
}
