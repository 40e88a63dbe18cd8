package com.gardevik.homemodule.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.gardevik.base.entity.HouseLabel;
import com.gardevik.base.entity.ShareInfo;

import java.util.ArrayList;
import java.util.List;

public class HouseDetailBean {

    private List<HouseListBean.InquiryUserListResp> inquiry_user_list;
    private String is_auth;
    private String is_has_tips;
    //是否是VIP用户
    private String is_vip_user;
    private String is_member;
    private String is_super_member;
    private String is_collect;
    private String need_brokerage;
    private String free_call_cnt;
    private String landlord_mobile_text;
    private String landlord_mobile_cnt;
    private String landlord_mobile_done;
    private String down_last_cnt;
    private String show_new_house_alert;
    private String wechat_group_qrcode_url;
    private String is_share_entrust_chat;
    private String is_send_house_photo;
    private String send_photo_tips;
    private String not_check_tips;
    private String is_price_half;
    private String jump_service_url;
    private String need_return_info;
    private String view_house_msg;
    private String house_type;
    private String down_img_cnt;
    private String better_house_msg;
    private String check_photo_tips;
    private int vip_house_cnt;
    private String last_vip_call_cnt;
    private String vip_active_desc;
    private String activity_type;
    private String lan_co_type;
    private String vip_show_act;
    private List<HouseImage> house_images;
    private List<Question> questions;
    private List<Impress> opr_impress;
    private List<Facility> falicities;
    private String last_hide_cnt;
    private String house_room_type;
    private List<String> sub_photo;
    private String house_id;
    private String house_tag_url;
    private String hide_hours;
    private String not_vip_tips;
    private String house_type_img;
    private String not_down_tips;
    private String problem_btn_display;
    private String not_call_tips;
    private String not_send_tips;
    private String publish_time;
    private String vip_hide_house;
    private String rent_commission;
    private String short_rent_type;
    public HouseVideo house_video;
    private List<ShareInfo> banner;
    private QuestionInfo sub_question;

    private String month_rent_text;
    private String not_show;
    private String module_url;
    /**
     * The JSON key is "media_list". Renaming this field does not change the key it reads.
     */
    @SerializedName("media_list")
    private List<Media> mediaLists;
    private List<OtherHouseImage> other_house_image_list;
    private List<HouseInfo> operator_house_info;

    /**
     * The nested types below that implement Parcelable each have a Parcel constructor and a
     * writeToParcel. The two must read and write the same fields in the same order and with the
     * same types, or every later field is read misaligned.
     */
    private BaseIno base_info;
    private CommonInfo common_info;
    private LandlordInfo landlord_info;
    private Position position;
    private SaleInfo sale_info;
    private String sub_address;
    private String subdistrict_id;
    private AppointmentInfo appointment_info;
    private String hire_way_desc;
    private String sign_url;
    private String rent_type;
    private HouseVideoInfo video_info;


    private String direction;
    private String floor_area;
    private String floor;

    private String landlord_mobile_last_cnt;
    private String owner_ABhouse_connect_mobile;
    private String connect_last_name;
    private List<String> close_call_out_auth_list;
    private String landlord_mobile_tips;
    private int connect_to_special;

    public String getActivity_type() {
        return activity_type;
    }

    public AppointmentInfo getAppointment_info() {
        return appointment_info;
    }

    public List<ShareInfo> getBanner() {
        return banner;
    }

    public BaseIno getBase_info() {
        return base_info;
    }

    public String getBetter_house_msg() {
        return better_house_msg;
    }

    public String getCheck_photo_tips() {
        return check_photo_tips;
    }

    public List<String> getClose_call_out_auth_list() {
        return close_call_out_auth_list;
    }

    public CommonInfo getCommon_info() {
        return common_info;
    }

    public String getConnect_last_name() {
        return connect_last_name;
    }

    public int getConnect_to_special() {
        return connect_to_special;
    }

    public String getDirection() {
        return direction;
    }

    public String getDouyin_share() {
        return douyin_share;
    }

    public String getDown_img_cnt() {
        return down_img_cnt;
    }

    public String getDown_last_cnt() {
        return down_last_cnt;
    }

    public List<Facility> getFalicities() {
        return falicities;
    }

    public String getFloor() {
        return floor;
    }

    public String getFloor_area() {
        return floor_area;
    }

    public String getFree_call_cnt() {
        return free_call_cnt;
    }

    public String getFriend_share() {
        return friend_share;
    }

    public String getHide_hours() {
        return hide_hours;
    }

    public String getHire_way_desc() {
        return hire_way_desc;
    }

    public String getHouse_id() {
        return house_id;
    }

    public List<HouseImage> getHouse_images() {
        return house_images;
    }

    public String getHouse_managed_mobile() {
        return house_managed_mobile;
    }

    public String getHouse_managed_type() {
        return house_managed_type;
    }

    public String getHouse_room_type() {
        return house_room_type;
    }

    public String getHouse_tag_url() {
        return house_tag_url;
    }

    public String getHouse_type() {
        return house_type;
    }

    public String getHouse_type_img() {
        return house_type_img;
    }

    public HouseVideo getHouse_video() {
        return house_video;
    }

    public List<HouseListBean.InquiryUserListResp> getInquiry_user_list() {
        return inquiry_user_list;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public String getIs_has_tips() {
        return is_has_tips;
    }

    public String getIs_member() {
        return is_member;
    }

    public String getIs_price_half() {
        return is_price_half;
    }

    public String getIs_send_house_photo() {
        return is_send_house_photo;
    }

    public String getIs_share_entrust_chat() {
        return is_share_entrust_chat;
    }

    public String getIs_super_member() {
        return is_super_member;
    }

    public String getIs_vip_user() {
        return is_vip_user;
    }

    public String getJump_service_url() {
        return jump_service_url;
    }

    public String getLan_co_type() {
        return lan_co_type;
    }

    public LandlordInfo getLandlord_info() {
        return landlord_info;
    }

    public String getLandlord_mobile_cnt() {
        return landlord_mobile_cnt;
    }

    public String getLandlord_mobile_done() {
        return landlord_mobile_done;
    }

    public String getLandlord_mobile_last_cnt() {
        return landlord_mobile_last_cnt;
    }

    public String getLandlord_mobile_text() {
        return landlord_mobile_text;
    }

    public String getLandlord_mobile_tips() {
        return landlord_mobile_tips;
    }

    public String getLast_hide_cnt() {
        return last_hide_cnt;
    }

    public String getLast_vip_call_cnt() {
        return last_vip_call_cnt;
    }

    public List<Media> getMediaLists() {
        return mediaLists;
    }

    public String getModule_url() {
        return module_url;
    }

    public String getMonth_rent_text() {
        return month_rent_text;
    }

    public String getNeed_brokerage() {
        return need_brokerage;
    }

    public String getNeed_return_info() {
        return need_return_info;
    }

    public String getNot_call_tips() {
        return not_call_tips;
    }

    public String getNot_check_tips() {
        return not_check_tips;
    }

    public String getNot_down_tips() {
        return not_down_tips;
    }

    public String getNot_send_tips() {
        return not_send_tips;
    }

    public String getNot_show() {
        return not_show;
    }

    public String getNot_vip_tips() {
        return not_vip_tips;
    }

    public List<HouseInfo> getOperator_house_info() {
        return operator_house_info;
    }

    public List<Impress> getOpr_impress() {
        return opr_impress;
    }

    public List<OtherHouseImage> getOther_house_image_list() {
        return other_house_image_list;
    }

    public String getOwner_ABhouse_connect_mobile() {
        return owner_ABhouse_connect_mobile;
    }

    public String getPc_house_url() {
        return pc_house_url;
    }

    public Position getPosition() {
        return position;
    }

    public String getProblem_btn_display() {
        return problem_btn_display;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public String getRent_commission() {
        return rent_commission;
    }

    public String getRent_type() {
        return rent_type;
    }

    public SaleInfo getSale_info() {
        return sale_info;
    }

    public String getSend_photo_tips() {
        return send_photo_tips;
    }

    public String getShort_rent_type() {
        return short_rent_type;
    }

    public String getShow_new_house_alert() {
        return show_new_house_alert;
    }

    public String getSign_url() {
        return sign_url;
    }

    public String getSub_address() {
        return sub_address;
    }

    public List<String> getSub_photo() {
        return sub_photo;
    }

    public QuestionInfo getSub_question() {
        return sub_question;
    }

    public String getSubdistrict_id() {
        return subdistrict_id;
    }

    public HouseVideoInfo getVideo_info() {
        return video_info;
    }

    public String getView_house_msg() {
        return view_house_msg;
    }

    public String getVip_active_desc() {
        return vip_active_desc;
    }

    public String getVip_hide_house() {
        return vip_hide_house;
    }

    public int getVip_house_cnt() {
        return vip_house_cnt;
    }

    public String getVip_show_act() {
        return vip_show_act;
    }

    public String getWechat_group_qrcode_url() {
        return wechat_group_qrcode_url;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public void setAppointment_info(AppointmentInfo appointment_info) {
        this.appointment_info = appointment_info;
    }

    public void setBanner(List<ShareInfo> banner) {
        this.banner = banner;
    }

    public void setBase_info(BaseIno base_info) {
        this.base_info = base_info;
    }

    public void setBetter_house_msg(String better_house_msg) {
        this.better_house_msg = better_house_msg;
    }

    public void setCheck_photo_tips(String check_photo_tips) {
        this.check_photo_tips = check_photo_tips;
    }

    public void setClose_call_out_auth_list(List<String> close_call_out_auth_list) {
        this.close_call_out_auth_list = close_call_out_auth_list;
    }

    public void setCommon_info(CommonInfo common_info) {
        this.common_info = common_info;
    }

    public void setConnect_last_name(String connect_last_name) {
        this.connect_last_name = connect_last_name;
    }

    public void setConnect_to_special(int connect_to_special) {
        this.connect_to_special = connect_to_special;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDouyin_share(String douyin_share) {
        this.douyin_share = douyin_share;
    }

    public void setDown_img_cnt(String down_img_cnt) {
        this.down_img_cnt = down_img_cnt;
    }

    public void setDown_last_cnt(String down_last_cnt) {
        this.down_last_cnt = down_last_cnt;
    }

    public void setFalicities(List<Facility> falicities) {
        this.falicities = falicities;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFloor_area(String floor_area) {
        this.floor_area = floor_area;
    }

    public void setFree_call_cnt(String free_call_cnt) {
        this.free_call_cnt = free_call_cnt;
    }

    public void setFriend_share(String friend_share) {
        this.friend_share = friend_share;
    }

    public void setHide_hours(String hide_hours) {
        this.hide_hours = hide_hours;
    }

    public void setHire_way_desc(String hire_way_desc) {
        this.hire_way_desc = hire_way_desc;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setHouse_images(List<HouseImage> house_images) {
        this.house_images = house_images;
    }

    public void setHouse_managed_mobile(String house_managed_mobile) {
        this.house_managed_mobile = house_managed_mobile;
    }

    public void setHouse_managed_type(String house_managed_type) {
        this.house_managed_type = house_managed_type;
    }

    public void setHouse_room_type(String house_room_type) {
        this.house_room_type = house_room_type;
    }

    public void setHouse_tag_url(String house_tag_url) {
        this.house_tag_url = house_tag_url;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public void setHouse_type_img(String house_type_img) {
        this.house_type_img = house_type_img;
    }

    public void setHouse_video(HouseVideo house_video) {
        this.house_video = house_video;
    }

    public void setInquiry_user_list(List<HouseListBean.InquiryUserListResp> inquiry_user_list) {
        this.inquiry_user_list = inquiry_user_list;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_has_tips(String is_has_tips) {
        this.is_has_tips = is_has_tips;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public void setIs_price_half(String is_price_half) {
        this.is_price_half = is_price_half;
    }

    public void setIs_send_house_photo(String is_send_house_photo) {
        this.is_send_house_photo = is_send_house_photo;
    }

    public void setIs_share_entrust_chat(String is_share_entrust_chat) {
        this.is_share_entrust_chat = is_share_entrust_chat;
    }

    public void setIs_super_member(String is_super_member) {
        this.is_super_member = is_super_member;
    }

    public void setIs_vip_user(String is_vip_user) {
        this.is_vip_user = is_vip_user;
    }

    public void setJump_service_url(String jump_service_url) {
        this.jump_service_url = jump_service_url;
    }

    public void setLan_co_type(String lan_co_type) {
        this.lan_co_type = lan_co_type;
    }

    public void setLandlord_info(LandlordInfo landlord_info) {
        this.landlord_info = landlord_info;
    }

    public void setLandlord_mobile_cnt(String landlord_mobile_cnt) {
        this.landlord_mobile_cnt = landlord_mobile_cnt;
    }

    public void setLandlord_mobile_done(String landlord_mobile_done) {
        this.landlord_mobile_done = landlord_mobile_done;
    }

    public void setLandlord_mobile_last_cnt(String landlord_mobile_last_cnt) {
        this.landlord_mobile_last_cnt = landlord_mobile_last_cnt;
    }

    public void setLandlord_mobile_text(String landlord_mobile_text) {
        this.landlord_mobile_text = landlord_mobile_text;
    }

    public void setLandlord_mobile_tips(String landlord_mobile_tips) {
        this.landlord_mobile_tips = landlord_mobile_tips;
    }

    public void setLast_hide_cnt(String last_hide_cnt) {
        this.last_hide_cnt = last_hide_cnt;
    }

    public void setLast_vip_call_cnt(String last_vip_call_cnt) {
        this.last_vip_call_cnt = last_vip_call_cnt;
    }

    public void setMediaLists(List<Media> mediaLists) {
        this.mediaLists = mediaLists;
    }

    public void setModule_url(String module_url) {
        this.module_url = module_url;
    }

    public void setMonth_rent_text(String month_rent_text) {
        this.month_rent_text = month_rent_text;
    }

    public void setNeed_brokerage(String need_brokerage) {
        this.need_brokerage = need_brokerage;
    }

    public void setNeed_return_info(String need_return_info) {
        this.need_return_info = need_return_info;
    }

    public void setNot_call_tips(String not_call_tips) {
        this.not_call_tips = not_call_tips;
    }

    public void setNot_check_tips(String not_check_tips) {
        this.not_check_tips = not_check_tips;
    }

    public void setNot_down_tips(String not_down_tips) {
        this.not_down_tips = not_down_tips;
    }

    public void setNot_send_tips(String not_send_tips) {
        this.not_send_tips = not_send_tips;
    }

    public void setNot_show(String not_show) {
        this.not_show = not_show;
    }

    public void setNot_vip_tips(String not_vip_tips) {
        this.not_vip_tips = not_vip_tips;
    }

    public void setOperator_house_info(List<HouseInfo> operator_house_info) {
        this.operator_house_info = operator_house_info;
    }

    public void setOpr_impress(List<Impress> opr_impress) {
        this.opr_impress = opr_impress;
    }

    public void setOther_house_image_list(List<OtherHouseImage> other_house_image_list) {
        this.other_house_image_list = other_house_image_list;
    }

    public void setOwner_ABhouse_connect_mobile(String owner_ABhouse_connect_mobile) {
        this.owner_ABhouse_connect_mobile = owner_ABhouse_connect_mobile;
    }

    public void setPc_house_url(String pc_house_url) {
        this.pc_house_url = pc_house_url;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setProblem_btn_display(String problem_btn_display) {
        this.problem_btn_display = problem_btn_display;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public void setRent_commission(String rent_commission) {
        this.rent_commission = rent_commission;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }

    public void setSale_info(SaleInfo sale_info) {
        this.sale_info = sale_info;
    }

    public void setSend_photo_tips(String send_photo_tips) {
        this.send_photo_tips = send_photo_tips;
    }

    public void setShort_rent_type(String short_rent_type) {
        this.short_rent_type = short_rent_type;
    }

    public void setShow_new_house_alert(String show_new_house_alert) {
        this.show_new_house_alert = show_new_house_alert;
    }

    public void setSign_url(String sign_url) {
        this.sign_url = sign_url;
    }

    public void setSub_address(String sub_address) {
        this.sub_address = sub_address;
    }

    public void setSub_photo(List<String> sub_photo) {
        this.sub_photo = sub_photo;
    }

    public void setSub_question(QuestionInfo sub_question) {
        this.sub_question = sub_question;
    }

    public void setSubdistrict_id(String subdistrict_id) {
        this.subdistrict_id = subdistrict_id;
    }

    public void setVideo_info(HouseVideoInfo video_info) {
        this.video_info = video_info;
    }

    public void setView_house_msg(String view_house_msg) {
        this.view_house_msg = view_house_msg;
    }

    public void setVip_active_desc(String vip_active_desc) {
        this.vip_active_desc = vip_active_desc;
    }

    public void setVip_hide_house(String vip_hide_house) {
        this.vip_hide_house = vip_hide_house;
    }

    public void setVip_house_cnt(int vip_house_cnt) {
        this.vip_house_cnt = vip_house_cnt;
    }

    public void setVip_show_act(String vip_show_act) {
        this.vip_show_act = vip_show_act;
    }

    public void setWechat_group_qrcode_url(String wechat_group_qrcode_url) {
        this.wechat_group_qrcode_url = wechat_group_qrcode_url;
    }

    /**
     * These fields are declared after the accessors, but Gson binds them by name just like the
     * ones above.
     */
    private String pc_house_url;
    private String house_managed_mobile;
    private String house_managed_type;

    private String friend_share;
    private String douyin_share;

    /**
     * Rent shown with its text and unit. The parcel order is rent, text, unit, both when writing
     * and when reading.
     */
    public static class Pay implements Parcelable {

        private String rent;
        private String text;
        private String unit;

        public Pay(Parcel in) {
            rent = in.readString();
            text = in.readString();
            unit = in.readString();
        }


        public String getRent() {
            return rent;
        }

        public void setRent(String rent) {
            this.rent = rent;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(rent);
            dest.writeString(text);
            dest.writeString(unit);
        }

        /**
         * Lets BaseIno rebuild its pay field through readParcelable.
         */
        public static final Parcelable.Creator<Pay> CREATOR = new Parcelable.Creator<Pay>() {
            public Pay createFromParcel(Parcel in) {
                return new Pay(in);
            }

            public Pay[] newArray(int size) {
                return new Pay[size];
            }
        };

    }

    /**
     * Holds one impression title. Only impress_title crosses the parcel.
     */
    public static class Impress implements Parcelable {

        private String impress_title;

        public Impress(Parcel in) {
            impress_title = in.readString();
        }

        public static final Creator<Impress> CREATOR = new Creator<Impress>() {
            @Override
            public Impress createFromParcel(Parcel in) {
                return new Impress(in);
            }

            @Override
            public Impress[] newArray(int size) {
                return new Impress[size];
            }
        };

        public String getImpress_title() {
            return impress_title;
        }

        public void setImpress_title(String impress_title) {
            this.impress_title = impress_title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(impress_title);
        }
    }

    /**
     * Basic listing info. Gson fills it through the no-arg constructor, and the Parcel constructor
     * mirrors writeToParcel.
     */
    public static class BaseIno implements Parcelable {

        private String house_area;
        private String is_address;
        private String title;
        private List<HouseLabel> labels;
        private List<PropertysBean> propertys;
        private Pay pay;

        public BaseIno() {
        }

        public BaseIno(Parcel in) {
            house_area = in.readString();
            is_address = in.readString();
            title = in.readString();
            // Labels and propertys are read as typed lists, in the same order writeTypedList wrote
            // them. A list written as null is read back as null.
            labels = in.createTypedArrayList(HouseLabel.CREATOR);
            propertys = in.createTypedArrayList(PropertysBean.CREATOR);
            // writeParcelable stores the class name before the data, so a Pay class loader is
            // needed to resolve it. A null pay comes back as null.
            pay = (Pay) in.readParcelable(Pay.class.getClassLoader());
        }

        public static final Creator<BaseIno> CREATOR = new Creator<BaseIno>() {
            @Override
            public BaseIno createFromParcel(Parcel in) {
                return new BaseIno(in);
            }

            @Override
            public BaseIno[] newArray(int size) {
                return new BaseIno[size];
            }
        };

        public String getHouse_area() {
            return house_area;
        }

        public void setHouse_area(String house_area) {
            this.house_area = house_area;
        }

        public String getIs_address() {
            return is_address;
        }

        public void setIs_address(String is_address) {
            this.is_address = is_address;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<HouseLabel> getLabels() {
            return labels;
        }

        public void setLabels(List<HouseLabel> labels) {
            this.labels = labels;
        }

        public List<PropertysBean> getPropertys() {
            return propertys;
        }

        public void setPropertys(List<PropertysBean> propertys) {
            this.propertys = propertys;
        }

        public Pay getPay() {
            return pay;
        }

        public void setPay(Pay pay) {
            this.pay = pay;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(house_area);
            dest.writeString(is_address);
            dest.writeString(title);
            // This order must match the Parcel constructor: three strings, two typed lists, then
            // the Parcelable pay.
            dest.writeTypedList(labels);
            dest.writeTypedList(propertys);
            dest.writeParcelable(pay, flags);
        }
    }

    /**
     * Shared house info. It has only a Parcel constructor, so Gson creates it without running any
     * constructor.
     */
    public static class CommonInfo implements Parcelable {

        private String house_status;
        private String hire_way;
        private String lan_co_type;
        private String is_station;
        private String house_main_image;
        private String operator_im_contact;
        private String is_monthly_pay;
        private String record_id;
        private String subdistrict_address;
        private String subdistrict_name;
        private String subdistrict_id;
        private String is_charter;
        private String is_show_new_mobile;
        private String change_collect_call_flow;

        public CommonInfo(Parcel in) {
            house_status = in.readString();
            hire_way = in.readString();
            lan_co_type = in.readString();
            is_station = in.readString();
            house_main_image = in.readString();
            operator_im_contact = in.readString();
            is_monthly_pay = in.readString();
            record_id = in.readString();
            subdistrict_address = in.readString();
            subdistrict_name = in.readString();
            subdistrict_id = in.readString();
            is_charter = in.readString();
            // change_collect_call_flow is read before is_show_new_mobile, which is not their
            // declaration order. writeToParcel uses the same swapped order, and both sides must
            // change together.
            change_collect_call_flow = in.readString();
            is_show_new_mobile = in.readString();
        }

        public static final Creator<CommonInfo> CREATOR = new Creator<CommonInfo>() {
            @Override
            public CommonInfo createFromParcel(Parcel in) {
                return new CommonInfo(in);
            }

            @Override
            public CommonInfo[] newArray(int size) {
                return new CommonInfo[size];
            }
        };

        public String getHouse_status() {
            return house_status;
        }

        public void setHouse_status(String house_status) {
            this.house_status = house_status;
        }

        public String getHire_way() {
            return hire_way;
        }

        public void setHire_way(String hire_way) {
            this.hire_way = hire_way;
        }

        public String getLan_co_type() {
            return lan_co_type;
        }

        public void setLan_co_type(String lan_co_type) {
            this.lan_co_type = lan_co_type;
        }

        public String getIs_station() {
            return is_station;
        }

        public void setIs_station(String is_station) {
            this.is_station = is_station;
        }

        public String getHouse_main_image() {
            return house_main_image;
        }

        public void setHouse_main_image(String house_main_image) {
            this.house_main_image = house_main_image;
        }

        public String getOperator_im_contact() {
            return operator_im_contact;
        }

        public void setOperator_im_contact(String operator_im_contact) {
            this.operator_im_contact = operator_im_contact;
        }

        public String getIs_monthly_pay() {
            return is_monthly_pay;
        }

        public void setIs_monthly_pay(String is_monthly_pay) {
            this.is_monthly_pay = is_monthly_pay;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getSubdistrict_address() {
            return subdistrict_address;
        }

        public void setSubdistrict_address(String subdistrict_address) {
            this.subdistrict_address = subdistrict_address;
        }

        public String getSubdistrict_name() {
            return subdistrict_name;
        }

        public void setSubdistrict_name(String subdistrict_name) {
            this.subdistrict_name = subdistrict_name;
        }

        public String getSubdistrict_id() {
            return subdistrict_id;
        }

        public void setSubdistrict_id(String subdistrict_id) {
            this.subdistrict_id = subdistrict_id;
        }

        public String getIs_charter() {
            return is_charter;
        }

        public void setIs_charter(String is_charter) {
            this.is_charter = is_charter;
        }

        public String getIs_show_new_mobile() {
            return is_show_new_mobile;
        }

        public void setIs_show_new_mobile(String is_show_new_mobile) {
            this.is_show_new_mobile = is_show_new_mobile;
        }
        public String getChange_collect_call_flow() {
            return change_collect_call_flow;
        }
        public void setChange_collect_call_flow(String change_collect_call_flow) {
            this.change_collect_call_flow = change_collect_call_flow;
        }



        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(house_status);
            dest.writeString(hire_way);
            dest.writeString(lan_co_type);
            dest.writeString(is_station);
            dest.writeString(house_main_image);
            dest.writeString(operator_im_contact);
            dest.writeString(is_monthly_pay);
            dest.writeString(record_id);
            dest.writeString(subdistrict_address);
            dest.writeString(subdistrict_name);
            dest.writeString(subdistrict_id);
            dest.writeString(is_charter);
            // Kept in the same order as the constructor: change_collect_call_flow first, then
            // is_show_new_mobile.
            dest.writeString(change_collect_call_flow);
            dest.writeString(is_show_new_mobile);
        }
    }

    /**
     * Property row with a title and text, plus optional highlight and action data for display.
     */
    public static class PropertysBean implements Parcelable {

        private String title;
        private String text;

        /**
         * Whether the row is drawn highlighted. This value is not written to the parcel.
         */
        public boolean isRed() {
            return red;
        }

        public void setRed(boolean red) {
            this.red = red;
        }

        private boolean red;
        private String show_info;
        //跳转类型
        private String action_type;
        //跳转链接
        private String module_url;
        //按钮文字
        private String action_title;
        //标题icon
        private String photo;

        public String getShow_info() {
            return show_info;
        }

        public void setShow_info(String show_info) {
            this.show_info = show_info;
        }

        public String getAction_type() {
            return action_type;
        }

        public void setAction_type(String action_type) {
            this.action_type = action_type;
        }

        public String getModule_url() {
            return module_url;
        }

        public void setModule_url(String module_url) {
            this.module_url = module_url;
        }

        public String getAction_title() {
            return action_title;
        }

        public void setAction_title(String action_title) {
            this.action_title = action_title;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public PropertysBean() {
        }

        /**
         * Only title and text cross the parcel. red, show_info, action_type, module_url,
         * action_title and photo come back as false or null after unparcelling.
         */
        public PropertysBean(Parcel in) {
            title = in.readString();
            text = in.readString();


        }

        /**
         * Builds a plain title and text row on the client side; every other field stays at its
         * default.
         */
        public PropertysBean(String title, String text) {

            this.title = title;
            this.text = text;
        }

        public static final Creator<PropertysBean> CREATOR = new Creator<PropertysBean>() {
            @Override
            public PropertysBean createFromParcel(Parcel in) {
                return new PropertysBean(in);
            }

            @Override
            public PropertysBean[] newArray(int size) {
                return new PropertysBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes only title and text, matching the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(text);
        }
    }

    /**
     * One media group from "media_list". The type and type_text keys decide which of the video or
     * photo lists is relevant.
     */
    public static class Media {

        private String type;
        @SerializedName("type_text")
        private String typeText;
        @SerializedName("media_video")
        private List<MediaVideo> mediaVideos;
        @SerializedName("media_photo")
        private List<MediaPhoto> mediaPhotos;

        public List<MediaVideo> getMediaVideos() {
            return mediaVideos;
        }

        public void setMediaVideos(List<MediaVideo> mediaVideos) {
            this.mediaVideos = mediaVideos;
        }

        public List<MediaPhoto> getMediaPhotos() {
            return mediaPhotos;
        }

        public void setMediaPhotos(List<MediaPhoto> mediaPhotos) {
            this.mediaPhotos = mediaPhotos;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeText() {
            return typeText;
        }

        public void setTypeText(String typeText) {
            this.typeText = typeText;
        }


    }

    /**
     * Photo entry used both as JSON data and as a multi-item adapter row.
     */
    public static class HouseImage implements MultiItemEntity, Parcelable {

        public String cagegory_name;

        public String photo_url;

        public String type;

        public int other_room_image;
        public String type_text;

        public String getType_text() {
            return type_text;
        }

        public void setType_text(String type_text) {
            this.type_text = type_text;
        }

        public String getCagegory_name() {
            return cagegory_name;
        }

        public void setCagegory_name(String cagegory_name) {
            this.cagegory_name = cagegory_name;
        }

        public int getOther_room_image() {
            return other_room_image;
        }

        public void setOther_room_image(int other_room_image) {
            this.other_room_image = other_room_image;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }

        /**
         * Builds an image from just a URL. Its category, type and type_text stay null, and
         * other_room_image stays 0.
         */
        public HouseImage(String photo_url) {
            this.photo_url = photo_url;
        }

        public HouseImage() {
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }


        /**
         * Reads fields in the order cagegory_name, type_text, photo_url, type, then the int
         * other_room_image. This matches writeToParcel, not the declaration order.
         */
        public HouseImage(Parcel in) {
            cagegory_name = in.readString();
            type_text = in.readString();
            photo_url = in.readString();
            type = in.readString();
            other_room_image = in.readInt();

        }

        public static final Creator<HouseImage> CREATOR = new Creator<HouseImage>() {
            @Override
            public HouseImage createFromParcel(Parcel in) {
                return new HouseImage(in);
            }

            @Override
            public HouseImage[] newArray(int size) {
                return new HouseImage[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cagegory_name);
            dest.writeString(type_text);
            dest.writeString(photo_url);
            dest.writeString(type);
            dest.writeInt(other_room_image);
        }

        /**
         * View type 2 marks this as an image row for the multi-item adapter. It must differ from
         * HouseVideo's type 1.
         */
        @Override
        public int getItemType() {
            return 2;
        }
    }


    /**
     * Video entry for the same multi-item adapter as HouseImage.
     */
    public static class HouseVideo implements Parcelable, MultiItemEntity {

        public long video_id;
        public String video_url;
        public String video_cover_url;
        public String appid;
        public String fileid;
        public String token;

        public String type_text;

        public String getType_text() {
            return type_text;
        }

        public void setType_text(String type_text) {
            this.type_text = type_text;
        }


        public long getVideo_id() {
            return video_id;
        }

        public void setVideo_id(long video_id) {
            this.video_id = video_id;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_cover_url() {
            return video_cover_url;
        }

        public void setVideo_cover_url(String video_cover_url) {
            this.video_cover_url = video_cover_url;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getFileid() {
            return fileid;
        }

        public void setFileid(String fileid) {
            this.fileid = fileid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public HouseVideo() {
        }

        /**
         * video_id is not read from the parcel, so it comes back as 0 after unparcelling. The
         * remaining six strings follow writeToParcel's order.
         */
        public HouseVideo(Parcel in) {

            video_url = in.readString();
            video_cover_url = in.readString();
            appid = in.readString();
            fileid = in.readString();
            token = in.readString();
            type_text = in.readString();
        }

        public static final Creator<HouseVideo> CREATOR = new Creator<HouseVideo>() {
            @Override
            public HouseVideo createFromParcel(Parcel in) {
                return new HouseVideo(in);
            }

            @Override
            public HouseVideo[] newArray(int size) {
                return new HouseVideo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(video_url);
            dest.writeString(video_cover_url);
            dest.writeString(appid);
            dest.writeString(fileid);
            dest.writeString(token);
            dest.writeString(type_text);
        }

        /**
         * View type 1 marks a video row. It must stay distinct from HouseImage's type 2.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }

    /**
     * Landlord info from JSON only. It is not Parcelable, so it cannot be put into a Parcel as it
     * is.
     */
    public static class LandlordInfo {
        /**
         * lan_user_id : 业主用户id
         * lan_name : 业主姓名
         * lan_head_img : 业主头像
         */


        private String lan_user_id;
        private String lan_name;
        private String lan_head_img;
        private String module_url;

        public String getLan_user_id() {
            return lan_user_id;
        }

        public void setLan_user_id(String lan_user_id) {
            this.lan_user_id = lan_user_id;
        }

        public String getLan_name() {
            return lan_name;
        }

        public void setLan_name(String lan_name) {
            this.lan_name = lan_name;
        }

        public String getLan_head_img() {
            return lan_head_img;
        }

        public void setLan_head_img(String lan_head_img) {
            this.lan_head_img = lan_head_img;
        }

        public String getModule_url() {
            return module_url;
        }

        public void setModule_url(String module_url) {
            this.module_url = module_url;
        }
    }

    /**
     * One facility entry. is_has is a string flag from the server.
     */
    public static class Facility {

        private String name;
        private String is_has;
        private String icon;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIs_has() {
            return is_has;
        }

        public void setIs_has(String is_has) {
            this.is_has = is_has;
        }
    }

    /**
     * Not static, unlike the other nested types, so each instance is tied to an enclosing
     * HouseDetailBean.
     */
    public class Question {

        private String title;
        private String jump_type;
        private String module_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getModule_url() {
            return module_url;
        }

        public void setModule_url(String module_url) {
            this.module_url = module_url;
        }
    }

    /**
     * Location block. Only around, house_area, latNew, lonNew and subways cross the parcel.
     * location_url and subdistrict_name come back null.
     */
    public static class Position implements Parcelable {

        private String location_url;
        private String subdistrict_name;
        private String house_area;
        private String latNew;
        private String lonNew;
        private List<AroundBean> around;

        //地铁
        private List<AroundBean> subways;

        public Position(Parcel in) {

            // readList appends into an existing list, so a fresh list is created first. A list
            // written as null leaves it empty instead of null.
            around = new ArrayList<>();
            in.readList(around, AroundBean.class.getClassLoader());

            house_area = in.readString();
            latNew = in.readString();
            lonNew = in.readString();

            // subways is read last, matching the final writeList in writeToParcel.
            subways = new ArrayList<>();
            in.readList(subways, AroundBean.class.getClassLoader());
        }

        public static final Creator<Position> CREATOR = new Creator<Position>() {
            @Override
            public Position createFromParcel(Parcel in) {
                return new Position(in);
            }

            @Override
            public Position[] newArray(int size) {
                return new Position[size];
            }
        };

        public String getSubdistrict_name() {
            return subdistrict_name;
        }

        public void setSubdistrict_name(String subdistrict_name) {
            this.subdistrict_name = subdistrict_name;
        }

        public String getHouse_area() {
            return house_area;
        }

        public void setHouse_area(String house_area) {
            this.house_area = house_area;
        }

        public String getLatNew() {
            return latNew;
        }

        public void setLatNew(String latNew) {
            this.latNew = latNew;
        }

        public String getLonNew() {
            return lonNew;
        }

        public void setLonNew(String lonNew) {
            this.lonNew = lonNew;
        }

        public List<AroundBean> getAround() {
            return around;
        }

        public String getLocation_url() {
            return location_url;
        }

        public void setLocation_url(String location_url) {
            this.location_url = location_url;
        }

        public void setAround(List<AroundBean> around) {
            this.around = around;
        }

        public List<AroundBean> getSubways() {
            return subways;
        }

        public void setSubways(List<AroundBean> subways) {
            this.subways = subways;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {


            // writeList writes each element with its class name, and the constructor resolves it
            // with AroundBean's class loader. The order is around, house_area, latNew, lonNew,
            // subways.
            dest.writeList(around);

            dest.writeString(house_area);
            dest.writeString(latNew);
            dest.writeString(lonNew);

            dest.writeList(subways);
        }

        /**
         * Nearby point or subway entry. It is parcelled as icon, title, text.
         */
        public static class AroundBean implements Parcelable {
            private String icon;
            private String title;
            private String text;

            @Override
            public void writeToParcel(Parcel dest, int flags) {

                dest.writeString(icon);
                dest.writeString(title);
                dest.writeString(text);
            }

            public AroundBean(Parcel in) {
                icon = in.readString();
                title = in.readString();
                text = in.readString();
            }

            public static final Creator<AroundBean> CREATOR = new Creator<AroundBean>() {
                @Override
                public AroundBean createFromParcel(Parcel in) {
                    return new AroundBean(in);
                }

                @Override
                public AroundBean[] newArray(int size) {
                    return new AroundBean[size];
                }
            };

            /**
             * Builds an entry that has only text; icon and title stay null.
             */
            public AroundBean(String text) {
                this.text = text;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }

    public static class MediaVideo {
        @SerializedName("video_url")
        private String videoUrl;
        @SerializedName("video_cover_url")
        private String videoCoverUrl;

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public void setVideoCoverUrl(String videoCoverUrl) {
            this.videoCoverUrl = videoCoverUrl;
        }
    }

    /**
     * Photo item inside a Media group. is_sub is kept as a string flag.
     */
    public static class MediaPhoto {
        @SerializedName("photo_url")
        private String photoUrl;
        private String type;
        private String id;
        @SerializedName("is_sub")
        private String isSub;

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsSub() {
            return isSub;
        }

        public void setIsSub(String isSub) {
            this.isSub = isSub;
        }
    }

    /**
     * Summary of the question section. The counts arrive as strings.
     */
    public static class QuestionInfo {
        @SerializedName("head_images")
        private List<String> headImages;
        @SerializedName("question_cnt")
        private String questionCnt;
        @SerializedName("special_answer_cnt")
        private String specialAnswerCnt;
        @SerializedName("bottom_desc")
        private String bottomDesc;

        public List<String> getHeadImages() {
            return headImages;
        }

        public void setHeadImages(List<String> headImages) {
            this.headImages = headImages;
        }

        public String getQuestionCnt() {
            return questionCnt;
        }

        public void setQuestionCnt(String questionCnt) {
            this.questionCnt = questionCnt;
        }

        public String getSpecialAnswerCnt() {
            return specialAnswerCnt;
        }

        public void setSpecialAnswerCnt(String specialAnswerCnt) {
            this.specialAnswerCnt = specialAnswerCnt;
        }

        public String getBottomDesc() {
            return bottomDesc;
        }

        public void setBottomDesc(String bottomDesc) {
            this.bottomDesc = bottomDesc;
        }
    }

    /**
     * Operator-written facility and character text, parcelled in declaration order.
     */
    public static class HouseInfo implements Parcelable {

        private String house_facilities;
        private String character_desc;

        public String getHouse_facilities() {
            return house_facilities;
        }

        public void setHouse_facilities(String house_facilities) {
            this.house_facilities = house_facilities;
        }

        public String getCharacter_desc() {
            return character_desc;
        }

        public void setCharacter_desc(String character_desc) {
            this.character_desc = character_desc;
        }

        public HouseInfo(Parcel in) {
            house_facilities = in.readString();
            character_desc = in.readString();
        }

        public static final Creator<HouseInfo> CREATOR = new Creator<HouseInfo>() {
            @Override
            public HouseInfo createFromParcel(Parcel in) {
                return new HouseInfo(in);
            }

            @Override
            public HouseInfo[] newArray(int size) {
                return new HouseInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(house_facilities);
            dest.writeString(character_desc);
        }
    }

    /**
     * Extra room image from JSON. Here other_room_image is a string, while HouseImage uses an int
     * for the same name.
     */
    public static class OtherHouseImage {

        private String type;
        private String src;
        private String id;
        private String other_room_image;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOther_room_image() {
            return other_room_image;
        }

        public void setOther_room_image(String other_room_image) {
            this.other_room_image = other_room_image;
        }
    }

    /**
     * Playable video info. All keys are mapped explicitly, so renaming the Java fields does not
     * affect JSON parsing.
     */
    public static class HouseVideoInfo implements Parcelable {
        @SerializedName("expire_time")
        private String expireTime;
        @SerializedName("token")
        private String token;
        @SerializedName("appid")
        private String appid;
        @SerializedName("fileid")
        private String fileid;
        @SerializedName("video_cover_url")
        private String videoCoverUrl;
        @SerializedName("video_url")
        private String videoUrl;
        @SerializedName("video_width")
        private int videoWidth;
        @SerializedName("video_height")
        private int videoHeight;
        @SerializedName("down_url")
        private String downUrl;

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getFileid() {
            return fileid;
        }

        public void setFileid(String fileid) {
            this.fileid = fileid;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public void setVideoCoverUrl(String videoCoverUrl) {
            this.videoCoverUrl = videoCoverUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getVideoWidth() {
            return videoWidth;
        }

        public void setVideoWidth(int videoWidth) {
            this.videoWidth = videoWidth;
        }

        public int getVideoHeight() {
            return videoHeight;
        }

        public void setVideoHeight(int videoHeight) {
            this.videoHeight = videoHeight;
        }

        public String getDownUrl() {
            return downUrl;
        }

        public void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
        }

        /**
         * Kept for Gson and for callers building an instance by hand.
         */
        public HouseVideoInfo() {

        }

        /**
         * The two ints are read first, then the seven strings, exactly as writeToParcel writes
         * them. Reordering either side shifts every value.
         */
        public HouseVideoInfo(Parcel in) {
            videoWidth = in.readInt();
            videoHeight = in.readInt();
            expireTime = in.readString();
            token = in.readString();
            appid = in.readString();
            fileid = in.readString();
            videoCoverUrl = in.readString();
            videoUrl = in.readString();
            downUrl = in.readString();
        }

        public static final Creator<HouseVideoInfo> CREATOR = new Creator<HouseVideoInfo>() {
            @Override
            public HouseVideoInfo createFromParcel(Parcel in) {
                return new HouseVideoInfo(in);
            }

            @Override
            public HouseVideoInfo[] newArray(int size) {
                return new HouseVideoInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(videoWidth);
            dest.writeInt(videoHeight);
            dest.writeString(expireTime);
            dest.writeString(token);
            dest.writeString(appid);
            dest.writeString(fileid);
            dest.writeString(videoCoverUrl);
            dest.writeString(videoUrl);
            dest.writeString(downUrl);
        }
    }

    /**
     * Sale listing info. Parcel order is is_sale, total_price, floor_area, unit_price, then the
     * rest. This differs from declaration order but is matched by writeToParcel.
     */
    public static class SaleInfo implements Parcelable {

        private String sale_house_title;
        private String is_elevator_text;
        private String total_price;
        private String floor_text;
        private String listing_date;
        private String is_sale;
        private String sub_year;
        private String floor_area;
        private String sub_type;
        private String unit_price;

        /**
         * Must stay in step with writeToParcel; both start with is_sale.
         */
        public SaleInfo(Parcel in) {
            is_sale = in.readString();
            total_price = in.readString();
            floor_area = in.readString();
            unit_price = in.readString();
            sale_house_title = in.readString();
            is_elevator_text = in.readString();
            floor_text = in.readString();
            listing_date = in.readString();
            sub_year = in.readString();
            sub_type = in.readString();

        }

        public static final Creator<SaleInfo> CREATOR = new Creator<SaleInfo>() {
            @Override
            public SaleInfo createFromParcel(Parcel in) {
                return new SaleInfo(in);
            }

            @Override
            public SaleInfo[] newArray(int size) {
                return new SaleInfo[size];
            }
        };

        public String getIs_sale() {
            return is_sale;
        }

        public void setIs_sale(String is_sale) {
            this.is_sale = is_sale;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getFloor_area() {
            return floor_area;
        }

        public void setFloor_area(String floor_area) {
            this.floor_area = floor_area;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getSale_house_title() {
            return sale_house_title;
        }

        public void setSale_house_title(String sale_house_title) {
            this.sale_house_title = sale_house_title;
        }

        public String getIs_elevator_text() {
            return is_elevator_text;
        }

        public void setIs_elevator_text(String is_elevator_text) {
            this.is_elevator_text = is_elevator_text;
        }

        public String getFloor_text() {
            return floor_text;
        }

        public void setFloor_text(String floor_text) {
            this.floor_text = floor_text;
        }

        public String getListing_date() {
            return listing_date;
        }

        public void setListing_date(String listing_date) {
            this.listing_date = listing_date;
        }


        public String getSub_year() {
            return sub_year;
        }

        public void setSub_year(String sub_year) {
            this.sub_year = sub_year;
        }


        public String getSub_type() {
            return sub_type;
        }

        public void setSub_type(String sub_type) {
            this.sub_type = sub_type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(is_sale);
            dest.writeString(total_price);
            dest.writeString(floor_area);
            dest.writeString(unit_price);
            dest.writeString(sale_house_title);
            dest.writeString(is_elevator_text);
            dest.writeString(floor_text);
            dest.writeString(listing_date);
            dest.writeString(sub_year);
            dest.writeString(sub_type);

        }
    }


    /**
     * Appointment state for this house, from JSON only. It is not Parcelable.
     */
    public static class AppointmentInfo {

        private String appointment_desc;
        private String appointment_id;
        private String appointment_status;

        public String getAppointment_desc() {
            return appointment_desc;
        }

        public void setAppointment_desc(String appointment_desc) {
            this.appointment_desc = appointment_desc;
        }

        public String getAppointment_id() {
            return appointment_id;
        }

        public void setAppointment_id(String appointment_id) {
            this.appointment_id = appointment_id;
        }

        public String getAppointment_status() {
            return appointment_status;
        }

        public void setAppointment_status(String appointment_status) {
            this.appointment_status = appointment_status;
        }
    }


}
