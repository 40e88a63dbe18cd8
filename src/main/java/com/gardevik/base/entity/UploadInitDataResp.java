package com.gardevik.base.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Upload configuration returned by the server. Every value except type is a string, and expiration
 * and startDate are not parsed here.
 */
public class UploadInitDataResp {
    @SerializedName("bucket")
    private String bucket;
    @SerializedName("end_point")
    private String endPoint;
    @SerializedName("expiration")
    private String expiration;
    /**
     * Credential fields are held in plain fields and are exposed through getters.
     */
    @SerializedName("secret_id")
    private String secretId;
    @SerializedName("secret_key")
    private String secretKey;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("token")
    private String token;
    /**
     * Primitive int: a missing key leaves 0, which is indistinguishable from an explicit 0.
     */
    @SerializedName("type")
    private int type;
    /**
     * String flag; callers must compare its text rather than treat it as a boolean.
     */
    @SerializedName("upload_all")
    private String uploadAll;

    public String getBucket() {
        return bucket;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public String getUploadAll() {
        return uploadAll;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUploadAll(String uploadAll) {
        this.uploadAll = uploadAll;
    }
}
