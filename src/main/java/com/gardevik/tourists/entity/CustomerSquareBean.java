package com.gardevik.tourists.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Customer-square response. Counts and status values are strings, and any of them may be null when
 * the key is missing.
 */
public class CustomerSquareBean {

    /**
     * A string count. Parse it before doing any arithmetic.
     */
    private String total;
    private String assigned_house_total;
    private List<User> user_list;
    private String no_user_message;
    private String apply_status;
    private String apply_remark;
    private String is_set_areaid;
    /**
     * is_agree_protocol has no setter here, so only deserialization fills it.
     */
    private String is_agree_protocol;
    /**
     * ky_protocol_url also has no setter, so it too is filled only by deserialization.
     */
    private String ky_protocol_url;

    public String getApply_remark() {
        return apply_remark;
    }

    public String getApply_status() {
        return apply_status;
    }

    public String getAssigned_house_total() {
        return assigned_house_total;
    }

    public String getIs_agree_protocol() {
        return is_agree_protocol;
    }

    public String getIs_set_areaid() {
        return is_set_areaid;
    }

    public String getKy_protocol_url() {
        return ky_protocol_url;
    }

    public String getNo_user_message() {
        return no_user_message;
    }

    public String getTotal() {
        return total;
    }

    public List<User> getUser_list() {
        return user_list;
    }

    public void setApply_remark(String apply_remark) {
        this.apply_remark = apply_remark;
    }

    public void setApply_status(String apply_status) {
        this.apply_status = apply_status;
    }

    public void setAssigned_house_total(String assigned_house_total) {
        this.assigned_house_total = assigned_house_total;
    }

    public void setIs_set_areaid(String is_set_areaid) {
        this.is_set_areaid = is_set_areaid;
    }

    public void setNo_user_message(String no_user_message) {
        this.no_user_message = no_user_message;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUser_list(List<User> user_list) {
        this.user_list = user_list;
    }

    /**
     * Parcelable so users can be passed between components. The constructor must read fields in
     * exactly the order writeToParcel writes them, or the values shift into the wrong fields.
     */
    public static class User implements Parcelable {
        public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
            @Override
            public User createFromParcel(Parcel source) {
                return new User(source);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };

        /**
         * The order here mirrors writeToParcel field for field, including the byte for isExpand in
         * 15th place. Adding a field means adding it at the same position in both methods.
         */
        public User(Parcel in) {
            this.bhc_id = in.readString();
            this.cust_id = in.readString();
            this.area_id = in.readString();
            this.area_name = in.readString();
            this.month_amount = in.readString();
            this.month_amount_hundred = in.readString();
            this.create_time = in.readString();
            this.work_address = in.readString();
            this.head_img = in.readString();
            this.is_assigned_house = in.readString();
            this.latest_checkin_time = in.readString();
            this.go_to_work_time = in.readString();
            this.detail_address = in.readString();
            this.remark = in.readString();
            // A boolean travels as one byte, with 1 for true. Any non-zero value reads back as
            // true.
            this.isExpand = in.readByte() != 0;
            this.customer_user_id = in.readString();
            this.allot_count = in.readString();
            this.clue_flag = in.readString();
            this.bhc_title = in.readString();
            this.special = in.readString();
            this.call_num = in.readString();
            this.mobile = in.readString();
            this.user_id = in.readString();
        }

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }

        private String bhc_id;
        private String cust_id;
        private String area_id;
        private String area_name;
        private String month_amount;
        private String month_amount_hundred;
        private String create_time;
        private String work_address;
        private String head_img;
        private String is_assigned_house;
        private String latest_checkin_time;
        private String go_to_work_time;
        private String detail_address;
        private String remark;
        private String allot_count;
        /**
         * isExpand is local UI state. When Expose annotations are honored it is excluded from
         * JSON, but it survives parceling.
         */
        @Expose(deserialize = false, serialize = false)
        private boolean isExpand;
        private String customer_user_id;
        private String clue_flag;
        private String bhc_title;
        private String special;
        private String call_num;
        private String mobile;
        private String user_id;
        /**
         * user_label is not written to the parcel. A User rebuilt from a Parcel has a null
         * user_label even if the original had labels.
         */
        private List<Label> user_label;

        public String getAllot_count() {
            return allot_count;
        }

        public String getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getBhc_id() {
            return bhc_id;
        }

        public String getBhc_title() {
            return bhc_title;
        }

        public String getCall_num() {
            return call_num;
        }

        public String getClue_flag() {
            return clue_flag;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCust_id() {
            return cust_id;
        }

        public String getCustomer_user_id() {
            return customer_user_id;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public String getGo_to_work_time() {
            return go_to_work_time;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getIs_assigned_house() {
            return is_assigned_house;
        }

        public String getLatest_checkin_time() {
            return latest_checkin_time;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMonth_amount() {
            return month_amount;
        }

        public String getMonth_amount_hundred() {
            return month_amount_hundred;
        }

        public String getRemark() {
            return remark;
        }

        public String getSpecial() {
            return special;
        }

        public String getUser_id() {
            return user_id;
        }

        public List<Label> getUser_label() {
            return user_label;
        }

        public String getWork_address() {
            return work_address;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setAllot_count(String allot_count) {
            this.allot_count = allot_count;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setBhc_id(String bhc_id) {
            this.bhc_id = bhc_id;
        }

        public void setBhc_title(String bhc_title) {
            this.bhc_title = bhc_title;
        }

        public void setCall_num(String call_num) {
            this.call_num = call_num;
        }

        public void setClue_flag(String clue_flag) {
            this.clue_flag = clue_flag;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public void setCustomer_user_id(String customer_user_id) {
            this.customer_user_id = customer_user_id;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public void setGo_to_work_time(String go_to_work_time) {
            this.go_to_work_time = go_to_work_time;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setIs_assigned_house(String is_assigned_house) {
            this.is_assigned_house = is_assigned_house;
        }

        public void setLatest_checkin_time(String latest_checkin_time) {
            this.latest_checkin_time = latest_checkin_time;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMonth_amount(String month_amount) {
            this.month_amount = month_amount;
        }

        public void setMonth_amount_hundred(String month_amount_hundred) {
            this.month_amount_hundred = month_amount_hundred;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSpecial(String special) {
            this.special = special;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_label(List<Label> user_label) {
            this.user_label = user_label;
        }

        public void setWork_address(String work_address) {
            this.work_address = work_address;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.bhc_id);
            dest.writeString(this.cust_id);
            dest.writeString(this.area_id);
            dest.writeString(this.area_name);
            dest.writeString(this.month_amount);
            dest.writeString(this.month_amount_hundred);
            dest.writeString(this.create_time);
            dest.writeString(this.work_address);
            dest.writeString(this.head_img);
            dest.writeString(this.is_assigned_house);
            dest.writeString(this.latest_checkin_time);
            dest.writeString(this.go_to_work_time);
            dest.writeString(this.detail_address);
            dest.writeString(this.remark);
            // This byte's position must match the readByte call in the constructor.
            dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
            dest.writeString(this.customer_user_id);
            dest.writeString(this.allot_count);
            dest.writeString(this.clue_flag);
            dest.writeString(this.bhc_title);
            dest.writeString(this.special);
            dest.writeString(this.call_num);
            dest.writeString(this.mobile);
            dest.writeString(this.user_id);
        }
    }

    /**
     * Colors are kept as hex strings, as in the example above, and are not validated here.
     */
    public static class Label {
        /**
         * text_color : #15BC91
         * text : 置顶
         * bg_color : #E8FFF8
         */

        private String text_color;
        private String text;
        private String bg_color;

        public String getBg_color() {
            return bg_color;
        }

        public String getText() {
            return text;
        }

        public String getText_color() {
            return text_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setText_color(String text_color) {
            this.text_color = text_color;
        }
    }
}
