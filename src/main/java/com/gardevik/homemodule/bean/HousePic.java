package com.gardevik.homemodule.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A photo entry that is sortable, can be passed through Parcel and Serializable, and can be shown
 * in a multi-type list adapter.
 */
public class HousePic implements Serializable, Comparable<HousePic>, Parcelable, MultiItemEntity {
    private String id;
    private String photo_id;
    private String photo_url;
    private String photo_name;  //照片名字
    private String m_photo_url;
    private int photo_type_count;//该照片图片类型的个数
    private boolean is_selected;  //是否选中
    private boolean isShowLabel; // 是否展示角标，true展示false不展示
    private String type;
    private String cagegory_name;  //照片类别
    private boolean is_category_first;  //是否是第一个
    private boolean isDeleteShow = false;  //是否展示删除按钮
    private int firstPos;  // 那个各不在分组中的位置

    public HousePic() {
    }

    public HousePic(String photo_id, String photo_url, String photo_name, String m_photo_url, String type, String cagegory_name, boolean isShowLabel) {
        this.photo_id = photo_id;
        this.photo_url = photo_url;
        this.photo_name = photo_name;
        this.m_photo_url = m_photo_url;
        this.type = type;
        this.cagegory_name = cagegory_name;
        this.isShowLabel = isShowLabel;
    }

    /**
     * Reads in exactly the order writeToParcel writes: six strings then one byte. Adding a field
     * means changing both methods in the same position, or later values are read into the wrong
     * fields.
     */
    public HousePic(Parcel in) {
        // id, photo_type_count, is_selected, is_category_first, isDeleteShow and firstPos are not
        // parcelled; after a Parcel round trip they return to their defaults (null, 0 or false).
        photo_id = in.readString();
        photo_url = in.readString();
        photo_name = in.readString();
        m_photo_url = in.readString();
        type = in.readString();
        cagegory_name = in.readString();
        // Any nonzero byte reads as true; the writer only writes 1 or 0.
        isShowLabel = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photo_id);
        dest.writeString(photo_url);
        dest.writeString(photo_name);
        dest.writeString(m_photo_url);
        dest.writeString(type);
        dest.writeString(cagegory_name);
        dest.writeByte((byte) (isShowLabel ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HousePic> CREATOR = new Creator<HousePic>() {
        @Override
        public HousePic createFromParcel(Parcel in) {
            return new HousePic(in);
        }

        @Override
        public HousePic[] newArray(int size) {
            return new HousePic[size];
        }
    };

    public String getCagegory_name() {
        return cagegory_name;
    }

    public int getFirstPos() {
        return firstPos;
    }

    public String getId() {
        return id;
    }

    public boolean getIs_selected() {
        return is_selected;
    }

    /**
     * A fixed view type of 2 for every HousePic; the adapter must register a layout for type 2.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    public String getM_photo_url() {
        return m_photo_url;
    }

    public int getPhoto_type_count() {
        return photo_type_count;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getType() {
        return type;
    }

    public boolean isDeleteShow() {
        return isDeleteShow;
    }

    public boolean isIs_category_first() {
        return is_category_first;
    }

    public void setCagegory_name(String cagegory_name) {
        this.cagegory_name = cagegory_name;
    }

    public void setDeleteShow(boolean deleteShow) {
        isDeleteShow = deleteShow;
    }

    public void setFirstPos(int firstPos) {
        this.firstPos = firstPos;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_category_first(boolean is_category_first) {
        this.is_category_first = is_category_first;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public void setM_photo_url(String m_photo_url) {
        this.m_photo_url = m_photo_url;
    }

    public void setPhoto_type_count(int photo_type_count) {
        this.photo_type_count = photo_type_count;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Orders photos by type as a string comparison. The type "0" is sorted as if it were "6", so
     * with types "0","1","3" the order is "1","3","0". Because this is a lexical comparison, "10"
     * sorts before "2". A null type on either side throws a NullPointerException.
     */
    @Override
    public int compareTo(@NonNull HousePic o) {
        String thisType = "0".equals(this.getType()) ? "6" : this.getType();  //排序时将类型"0"放到最后
        String rightType = "0".equals(o.getType()) ? "6" : o.getType();
        return thisType.compareTo(rightType);
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out the fields that are not parcelled, such as id and the selection flags.
        return "HousePic{" +
                "photo_id='" + photo_id + '\'' +
                ", photo_url='" + photo_url + '\'' +
                ", photo_name='" + photo_name + '\'' +
                ", m_photo_url='" + m_photo_url + '\'' +
                ", type='" + type + '\'' +
                ", cagegory_name='" + cagegory_name + '\'' +
                '}';
    }
}
