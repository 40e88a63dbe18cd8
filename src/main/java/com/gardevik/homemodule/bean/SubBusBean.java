/*
 * Carries one station's name and coordinates across a Parcel. The protected constructor reads
 * name, lat and lon in exactly the order writeToParcel writes them, and changing one order without
 * the other shifts every field after it. CREATOR is the hook the platform uses to rebuild
 * instances, and newArray only allocates an empty array of the asked size.
 */
package com.gardevik.homemodule.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地铁、公交站点：名称与坐标（地图找房页保存状态时放进 Bundle）
 */
public class SubBusBean implements Parcelable {
    private String name;
    private double lat;
    private double lon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public SubBusBean() {
    }

    protected SubBusBean(Parcel in) {
        name = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flag is reported.
        return 0;
    }

    public static final Creator<SubBusBean> CREATOR = new Creator<SubBusBean>() {
        @Override
        public SubBusBean createFromParcel(Parcel in) {
            return new SubBusBean(in);
        }

        @Override
        public SubBusBean[] newArray(int size) {
            return new SubBusBean[size];
        }
    };
}
