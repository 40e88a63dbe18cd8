package com.gardevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Key/value pair that can carry either a string value or an arbitrary object.
 */
public class CommonBean implements Parcelable {
    private String key;
    private String value;
    private Object dataValue;

    public static final Creator<CommonBean> CREATOR = new Creator<CommonBean>() {
        @Override
        public CommonBean createFromParcel(Parcel in) {
            return new CommonBean(in);
        }

        @Override
        public CommonBean[] newArray(int size) {
            return new CommonBean[size];
        }
    };


    public CommonBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only key and value are parceled; dataValue is dropped, so it is null after crossing a
     * parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    public CommonBean( String key,  String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Leaves value null; use this form when the payload is not a string.
     */
    public CommonBean(String key, Object dataValue) {
        this.key = key;
        this.dataValue = dataValue;
    }

    /**
     * Reads must match the write order in writeToParcel: key, then value.
     */
    public CommonBean(Parcel parcel) {
        key = parcel.readString();
        value = parcel.readString();
    }

    public Object getDataValue() {
        return dataValue;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setDataValue(Object dataValue) {
        this.dataValue = dataValue;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }


}
