package com.gardevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for a key/value pair plus a child selection position.
 */
public class RefreshOrderBean implements Parcelable {
    private String key;
    private String value;
    private int childSelPosition;

    /**
     * Leaves key and value null and childSelPosition at 0.
     */
    public RefreshOrderBean() {
    }

    /**
     * 实现需要parcelable的序列化对象流程
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order exactly: key, value, then the
        // int. Adding a field means adding it in the same position in both places.
        dest.writeString(key);
        dest.writeString(value);
        dest.writeInt(childSelPosition);
    }

    /**
     * childSelPosition stays 0 here.
     */
    public RefreshOrderBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public RefreshOrderBean(String key, String value, int childSelPosition) {
        this.key = key;
        this.value = value;
        this.childSelPosition = childSelPosition;
    }

    /**
     * Reads in the order writeToParcel writes; a mismatch corrupts every later field.
     */
    public RefreshOrderBean(Parcel parcel) {
        key = parcel.readString();
        value = parcel.readString();
        childSelPosition = parcel.readInt();
    }

    public static final Creator<RefreshOrderBean> CREATOR = new Creator<RefreshOrderBean>() {
        @Override
        public RefreshOrderBean createFromParcel(Parcel parcel) {
            return new RefreshOrderBean(parcel);
        }

        @Override
        public RefreshOrderBean[] newArray(int size) {
            return new RefreshOrderBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getChildSelPosition() {
        return childSelPosition;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setChildSelPosition(int childSelPosition) {
        this.childSelPosition = childSelPosition;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
