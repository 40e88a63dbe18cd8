package com.gardevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Filter state for house lists; most flags default to the string "0", while area_ids, subway_ids,
 * rent_range, searchStr and several others start null.
 */
public class EvraRen implements Cloneable, Parcelable {
    private String area_ids;
    private String subway_ids;
    /**
     * Distance and end_price default to the empty string rather than "0".
     */
    private String distance = "";
    private String rent_range;
    private String start_price = "0";
    private String end_price = "";
    private String hire_way = "0";
    private String is_monthly_pay = "0";
    private String new_shelves = "0";
    private String walking_time = "0";
    private String is_charter = "0";
    private String room_type = "0";
    private String room_direction = "0";
    private String ind_bathroom = "0";
    private String has_yangtai = "0";
    private String is_jingzhuang = "0";
    private String is_duchu = "0";
    private String is_meter = "0";
    private String is_appliance_complete = "0";
    private String is_elevator = "0";
    private String is_groundfloor = "0";
    private String is_yuanfang = "0";
    private String is_plus = "0";
    private String is_open_fee = "0";
    private String only_one_price = "0";
    private String authState = "0";
    private String is_youxuan = "0";
    private String is_jingpin = "0";
    private String house_now_status = "0";
    private String sort_way = "0";
    private String house_type = "0";
    private String searchStr;
    private HouseRecommend houseRecommend;
    private String current_way;
    private String is_recently_checkin;
    private String roommate_req;
    private String topic_room_type;
    private String subdistrict_id;

    private String look_free = "0";
    private String has_video = "0";

    private String repair_service = "0";
    private String keep_pet = "0";
    private String compound = "0";
    private String house_reform = "0";
    private String has_cleaning = "0";
    private String is_limit = "0";

    //每日退款
    private String is_refund_daily = "0";
    //周周退
    private String is_week_refund = "0";

    private String is_seven_day_no_reason_refund = "0";


    public EvraRen() {

    }

    /**
     * Shallow copy of the strings, which are immutable, plus a separate copy of houseRecommend so
     * edits to the clone do not reach the source.
     */
    @Override
    public Object clone() {
        EvraRen evraRen = null;
        try {
            evraRen = (EvraRen) super.clone();
            // houseRecommend is null after the no-arg constructor until setHouseRecommend is
            // called; the clone then keeps it null.
            if (houseRecommend != null) {
                evraRen.houseRecommend = (HouseRecommend) houseRecommend.clone();
            }

            return evraRen;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // Only reached if super.clone throws, so callers must handle a null result.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format; the Parcel constructor must read the same fields in the
     * same order, and a field added to one side only shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.area_ids);
        dest.writeString(this.subway_ids);
        dest.writeString(this.distance);
        dest.writeString(this.rent_range);
        dest.writeString(this.start_price);
        dest.writeString(this.end_price);
        dest.writeString(this.hire_way);
        dest.writeString(this.is_monthly_pay);
        dest.writeString(this.new_shelves);
        dest.writeString(this.walking_time);
        dest.writeString(this.is_charter);
        dest.writeString(this.room_type);
        dest.writeString(this.room_direction);
        dest.writeString(this.ind_bathroom);
        dest.writeString(this.has_yangtai);
        dest.writeString(this.is_jingzhuang);
        dest.writeString(this.is_duchu);
        dest.writeString(this.is_meter);
        dest.writeString(this.is_appliance_complete);
        dest.writeString(this.is_elevator);
        dest.writeString(this.is_groundfloor);
        dest.writeString(this.is_yuanfang);
        dest.writeString(this.is_plus);
        dest.writeString(this.is_open_fee);
        dest.writeString(this.only_one_price);
        dest.writeString(this.authState);
        dest.writeString(this.is_youxuan);
        dest.writeString(this.is_jingpin);
        dest.writeString(this.house_now_status);
        dest.writeString(this.sort_way);
        dest.writeString(this.house_type);
        dest.writeString(this.searchStr);
        // Written as Serializable, so HouseRecommend must stay serializable and is read back as a
        // new object.
        dest.writeSerializable(this.houseRecommend);
        dest.writeString(this.current_way);
        dest.writeString(this.is_recently_checkin);
        dest.writeString(this.roommate_req);
        dest.writeString(this.topic_room_type);
        dest.writeString(this.subdistrict_id);

        dest.writeString(this.look_free);
        dest.writeString(this.has_video);
        dest.writeString(this.repair_service);
        dest.writeString(this.keep_pet);
        dest.writeString(this.compound);
        dest.writeString(this.house_reform);
        dest.writeString(this.has_cleaning);
        dest.writeString(this.is_limit);
        dest.writeString(this.is_refund_daily);
        dest.writeString(this.is_week_refund);
        dest.writeString(this.is_seven_day_no_reason_refund);
    }

    /**
     * Every field is overwritten from the parcel, so the field defaults do not apply to an
     * unparceled object; a null written comes back null.
     */
    public EvraRen(Parcel in) {
        this.area_ids = in.readString();
        this.subway_ids = in.readString();
        this.distance = in.readString();
        this.rent_range = in.readString();
        this.start_price = in.readString();
        this.end_price = in.readString();
        this.hire_way = in.readString();
        this.is_monthly_pay = in.readString();
        this.new_shelves = in.readString();
        this.walking_time = in.readString();
        this.is_charter = in.readString();
        this.room_type = in.readString();
        this.room_direction = in.readString();
        this.ind_bathroom = in.readString();
        this.has_yangtai = in.readString();
        this.is_jingzhuang = in.readString();
        this.is_duchu = in.readString();
        this.is_meter = in.readString();
        this.is_appliance_complete = in.readString();
        this.is_elevator = in.readString();
        this.is_groundfloor = in.readString();
        this.is_yuanfang = in.readString();
        this.is_plus = in.readString();
        this.is_open_fee = in.readString();
        this.only_one_price = in.readString();
        this.authState = in.readString();
        this.is_youxuan = in.readString();
        this.is_jingpin = in.readString();
        this.house_now_status = in.readString();
        this.sort_way = in.readString();
        this.house_type = in.readString();
        this.searchStr = in.readString();
        // Cast must match the type written by writeSerializable at the same position.
        this.houseRecommend = (HouseRecommend) in.readSerializable();
        this.current_way = in.readString();
        this.is_recently_checkin = in.readString();
        this.roommate_req = in.readString();
        this.topic_room_type = in.readString();
        this.subdistrict_id = in.readString();
        this.look_free = in.readString();
        this.has_video = in.readString();
        this.repair_service = in.readString();
        this.keep_pet = in.readString();
        this.compound = in.readString();
        this.house_reform = in.readString();
        this.has_cleaning = in.readString();
        this.is_limit = in.readString();
        this.is_refund_daily = in.readString();
        this.is_week_refund = in.readString();
        this.is_seven_day_no_reason_refund = in.readString();
    }

    public static final Creator<EvraRen> CREATOR = new Creator<EvraRen>() {
        @Override
        public EvraRen createFromParcel(Parcel source) {
            return new EvraRen(source);
        }

        @Override
        public EvraRen[] newArray(int size) {
            return new EvraRen[size];
        }
    };

    /**
     * Same as Object.equals, so two filters are equal only when they are the same instance.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public String getArea_ids() {
        return area_ids;
    }

    public String getAuthState() {
        return authState;
    }

    public String getCurrent_way() {
        return current_way;
    }

    public String getDistance() {
        return distance;
    }

    public String getEnd_price() {
        return end_price;
    }

    public String getHire_way() {
        return hire_way;
    }

    public HouseRecommend getHouseRecommend() {
        return houseRecommend;
    }

    public String getHouse_now_status() {
        return house_now_status;
    }

    public String getHouse_type() {
        return house_type;
    }

    public String getInd_bathroom() {
        return ind_bathroom;
    }

    public String getIs_appliance_complete() {
        return is_appliance_complete;
    }

    public String getIs_charter() {
        return is_charter;
    }

    public String getIs_duchu() {
        return is_duchu;
    }

    public String getIs_elevator() {
        return is_elevator;
    }

    public String getIs_groundfloor() {
        return is_groundfloor;
    }

    public String getIs_jingpin() {
        return is_jingpin;
    }

    public String getIs_jingzhuang() {
        return is_jingzhuang;
    }

    public String getIs_meter() {
        return is_meter;
    }

    public String getIs_monthly_pay() {
        return is_monthly_pay;
    }

    public String getIs_open_fee() {
        return is_open_fee;
    }

    public String getIs_plus() {
        return is_plus;
    }

    public String getIs_recently_checkin() {
        return is_recently_checkin;
    }

    public String getIs_youxuan() {
        return is_youxuan;
    }

    public String getIs_yuanfang() {
        return is_yuanfang;
    }

    public String getNew_shelves() {
        return new_shelves;
    }

    public String getOnly_one_price() {
        return only_one_price;
    }

    public String getRent_range() {
        return rent_range;
    }

    public String getRoom_direction() {
        return room_direction;
    }

    public String getRoom_type() {
        return room_type;
    }

    public String getRoommate_req() {
        return roommate_req;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public String getSort_way() {
        return sort_way;
    }

    public String getStart_price() {
        return start_price;
    }

    public String getSubdistrict_id() {
        return subdistrict_id;
    }

    public String getSubway_ids() {
        return subway_ids;
    }

    public String getTopic_room_type() {
        return topic_room_type;
    }

    public String getWalking_time() {
        return walking_time;
    }

    public void setArea_ids(String area_ids) {
        this.area_ids = area_ids;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public void setCurrent_way(String current_way) {
        this.current_way = current_way;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEnd_price(String end_price) {
        this.end_price = end_price;
    }

    public void setHire_way(String hire_way) {
        this.hire_way = hire_way;
    }

    public void setHouseRecommend(HouseRecommend houseRecommend) {
        this.houseRecommend = houseRecommend;
    }

    public void setHouse_now_status(String house_now_status) {
        this.house_now_status = house_now_status;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public void setInd_bathroom(String ind_bathroom) {
        this.ind_bathroom = ind_bathroom;
    }

    public void setIs_appliance_complete(String is_appliance_complete) {
        this.is_appliance_complete = is_appliance_complete;
    }

    public void setIs_charter(String is_charter) {
        this.is_charter = is_charter;
    }

    public void setIs_duchu(String is_duchu) {
        this.is_duchu = is_duchu;
    }

    public void setIs_elevator(String is_elevator) {
        this.is_elevator = is_elevator;
    }

    public void setIs_groundfloor(String is_groundfloor) {
        this.is_groundfloor = is_groundfloor;
    }

    public void setIs_jingpin(String is_jingpin) {
        this.is_jingpin = is_jingpin;
    }

    public void setIs_jingzhuang(String is_jingzhuang) {
        this.is_jingzhuang = is_jingzhuang;
    }

    public void setIs_meter(String is_meter) {
        this.is_meter = is_meter;
    }

    public void setIs_monthly_pay(String is_monthly_pay) {
        this.is_monthly_pay = is_monthly_pay;
    }

    public void setIs_open_fee(String is_open_fee) {
        this.is_open_fee = is_open_fee;
    }

    public void setIs_plus(String is_plus) {
        this.is_plus = is_plus;
    }

    public void setIs_recently_checkin(String is_recently_checkin) {
        this.is_recently_checkin = is_recently_checkin;
    }

    public void setIs_youxuan(String is_youxuan) {
        this.is_youxuan = is_youxuan;
    }

    public void setIs_yuanfang(String is_yuanfang) {
        this.is_yuanfang = is_yuanfang;
    }

    public void setNew_shelves(String new_shelves) {
        this.new_shelves = new_shelves;
    }

    public void setOnly_one_price(String only_one_price) {
        this.only_one_price = only_one_price;
    }

    public void setRent_range(String rent_range) {
        this.rent_range = rent_range;
    }

    public void setRoom_direction(String room_direction) {
        this.room_direction = room_direction;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public void setRoommate_req(String roommate_req) {
        this.roommate_req = roommate_req;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public void setSort_way(String sort_way) {
        this.sort_way = sort_way;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public void setSubdistrict_id(String subdistrict_id) {
        this.subdistrict_id = subdistrict_id;
    }

    public void setSubway_ids(String subway_ids) {
        this.subway_ids = subway_ids;
    }

    public void setTopic_room_type(String topic_room_type) {
        this.topic_room_type = topic_room_type;
    }

    public void setWalking_time(String walking_time) {
        this.walking_time = walking_time;
    }

    public String getLook_free() {
        return look_free;
    }

    public void setLook_free(String look_free) {
        this.look_free = look_free;
    }

    public String getHas_video() {
        return has_video;
    }

    public void setHas_video(String has_video) {
        this.has_video = has_video;
    }

    public String getHas_yangtai() {
        return has_yangtai;
    }

    public void setHas_yangtai(String has_yangtai) {
        this.has_yangtai = has_yangtai;
    }

    public String getRepair_service() {
        return repair_service;
    }

    public void setRepair_service(String repair_service) {
        this.repair_service = repair_service;
    }

    public String getKeep_pet() {
        return keep_pet;
    }

    public void setKeep_pet(String keep_pet) {
        this.keep_pet = keep_pet;
    }

    public String getCompound() {
        return compound;
    }

    public void setCompound(String compound) {
        this.compound = compound;
    }

    public String getHouse_reform() {
        return house_reform;
    }

    public void setHouse_reform(String house_reform) {
        this.house_reform = house_reform;
    }

    public String getHas_cleaning() {
        return has_cleaning;
    }

    public void setHas_cleaning(String has_cleaning) {
        this.has_cleaning = has_cleaning;
    }

    public String getIs_limit() {
        return is_limit;
    }

    public void setIs_limit(String is_limit) {
        this.is_limit = is_limit;
    }

    public String getIs_refund_daily() {
        return is_refund_daily;
    }

    public void setIs_refund_daily(String is_refund_daily) {
        this.is_refund_daily = is_refund_daily;
    }

    public String getIs_week_refund() {
        return is_week_refund;
    }

    public void setIs_week_refund(String is_week_refund) {
        this.is_week_refund = is_week_refund;
    }

    public String getIs_seven_day_no_reason_refund() {
        return is_seven_day_no_reason_refund;
    }

    public void setIs_seven_day_no_reason_refund(String is_seven_day_no_reason_refund) {
        this.is_seven_day_no_reason_refund = is_seven_day_no_reason_refund;
    }

    /**
     * Stops at subdistrict_id; the fields from look_free onward are not printed.
     */
    @Override
    public String toString() {
        return "EvraRen{" +
                "area_ids='" + area_ids + '\'' +
                ", subway_ids='" + subway_ids + '\'' +
                ", distance='" + distance + '\'' +
                ", rent_range='" + rent_range + '\'' +
                ", start_price='" + start_price + '\'' +
                ", end_price='" + end_price + '\'' +
                ", hire_way='" + hire_way + '\'' +
                ", is_monthly_pay='" + is_monthly_pay + '\'' +
                ", new_shelves='" + new_shelves + '\'' +
                ", walking_time='" + walking_time + '\'' +
                ", is_charter='" + is_charter + '\'' +
                ", room_type='" + room_type + '\'' +
                ", room_direction='" + room_direction + '\'' +
                ", ind_bathroom='" + ind_bathroom + '\'' +
                ", has_yangtai='" + has_yangtai + '\'' +
                ", is_jingzhuang='" + is_jingzhuang + '\'' +
                ", is_duchu='" + is_duchu + '\'' +
                ", is_meter='" + is_meter + '\'' +
                ", is_appliance_complete='" + is_appliance_complete + '\'' +
                ", is_elevator='" + is_elevator + '\'' +
                ", is_groundfloor='" + is_groundfloor + '\'' +
                ", is_yuanfang='" + is_yuanfang + '\'' +
                ", is_plus='" + is_plus + '\'' +
                ", is_open_fee='" + is_open_fee + '\'' +
                ", only_one_price='" + only_one_price + '\'' +
                ", authState='" + authState + '\'' +
                ", is_youxuan='" + is_youxuan + '\'' +
                ", is_jingpin='" + is_jingpin + '\'' +
                ", house_now_status='" + house_now_status + '\'' +
                ", sort_way='" + sort_way + '\'' +
                ", house_type='" + house_type + '\'' +
                ", searchStr='" + searchStr + '\'' +
                ", houseRecommend=" + houseRecommend +
                ", current_way='" + current_way + '\'' +
                ", is_recently_checkin='" + is_recently_checkin + '\'' +
                ", roommate_req='" + roommate_req + '\'' +
                ", topic_room_type='" + topic_room_type + '\'' +
                ", subdistrict_id='" + subdistrict_id + '\'' +
                '}';
    }
}
