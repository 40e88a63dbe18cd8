package com.gardevik.homemodule.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A map marker entry. Every numeric-looking value (amount, lon, lat, cnt, num) is stored as a
 * String, so callers parse it.
 */
public class MarkListBean implements Parcelable {

    private String name;
    private String amount;
    private String lon;
    private String lat;
    private String id;
    private String hot;
    private String up_name;
    private String cnt;
    private String num;

    private String is_hot;
    private String show_hot_text; //热门说明
    private String label;
    private String subtitle;

    /**
     * Parcel order must match writeToParcel field for field: thirteen strings. The class has no
     * no-argument constructor, so a reflective deserializer has to allocate it without calling a
     * constructor.
     */
    public MarkListBean(Parcel in) {
        name = in.readString();
        amount = in.readString();
        lon = in.readString();
        lat = in.readString();
        id = in.readString();
        hot = in.readString();
        up_name = in.readString();
        cnt = in.readString();
        // is_hot, show_hot_text, label and subtitle follow num in the Parcel.
        num = in.readString();
        is_hot = in.readString();
        show_hot_text = in.readString();
        label = in.readString();
        subtitle = in.readString();
    }

    public static final Creator<MarkListBean> CREATOR = new Creator<MarkListBean>() {
        @Override
        public MarkListBean createFromParcel(Parcel in) {
            return new MarkListBean(in);
        }

        @Override
        public MarkListBean[] newArray(int size) {
            return new MarkListBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getUp_name() {
        return up_name;
    }

    public void setUp_name(String up_name) {
        this.up_name = up_name;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getShow_hot_text() {
        return show_hot_text;
    }

    public void setShow_hot_text(String show_hot_text) {
        this.show_hot_text = show_hot_text;
    }

    /**
     * The write order must stay identical to the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(amount);
        dest.writeString(lon);
        dest.writeString(lat);
        dest.writeString(id);
        dest.writeString(hot);
        dest.writeString(up_name);
        dest.writeString(cnt);
        dest.writeString(num);
        dest.writeString(is_hot);
        dest.writeString(show_hot_text);
        dest.writeString(label);
        dest.writeString(subtitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
