package com.gardevik.user.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.gardevik.base.entity.HouseLabel
import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@Parcelize
class HouseResBean : Parcelable, Serializable {
    /**
     * Most string fields default to "" instead of null, yet remain nullable, so checks still need
     * to cover both.
     */
    var house_id: String? = ""
    var rent_type: String? = ""
    var house_labels: List<String>? = ArrayList()
    var rank_weight: String? = ""
    var house_image_desc: String? = ""
    var is_has_video: String? = ""
    var floor_area: String? = ""
    var house_main_image: String? = ""
    var house_title: String? = ""
    var house_desc: String? = ""
    var house_address_desc: String? = ""
    var house_area_desc: String? = ""
    var house_tags:List<HouseLabel>? = ArrayList()
    var month_rent: String? = ""
    var activity_type: String? = ""
    var is_charter: String? = ""
    var lat: String? = ""
    var lon: String? = ""
    var subdistrict_id: String? = ""
    var subdistrict_name: String? = ""
    var subdistrict_address: String? = ""
    var lan_co_type: String? = ""
    var lan_co_id: String? = ""
    var is_owner: String? = ""
    var house_photo_num: String? = ""
    var hire_way: String? = ""
    var is_true_photo: String? = ""
    var create_type: String? = ""
    var floor: String? = ""
    var room_detail: String? = ""
    var house_type: String? = ""
    var area_info: String? = ""
    var room_direction: String? = ""
    var room_type: String? = ""
    var brand_tag_img_url: String? = ""
    var house_status: String? = ""
    var house_comment: String? = ""
    var publish_time: String? = ""
    var not_show: String? = ""
    var is_member: String? = ""
    var appointment_time_tag: String? = ""
    var is_appointment: String? = ""
    var appointment_time: String? = ""
    var appointment_id: String? = ""
    var is_auth: String? = ""
    /**
     * This is an Int defaulting to 0, unlike the string-typed fields around it. Keep that type in
     * mind when comparing.
     */
    var vip_house_cnt = 0
    var member_house_mask: String? = ""
    var is_high_quality: String? = ""
    var vip_hide_text: String? = ""
    /**
     * is_sel and is_first_res are real Booleans defaulting to false, not "0"/"1" strings like the
     * other flags.
     */
    var is_sel = false
    var is_first_res = false
    /**
     * The JSON key commute_time is mapped onto commute_minute. The property can be renamed freely,
     * but changing the annotation breaks the mapping.
     */
    @SerializedName("commute_time")
    var commute_minute: String? = null
    /**
     * These are read-only vals, so they cannot be reassigned after construction.
     */
    val friend_share: String? = ""
    val douyin_share: String? = ""
    var is_share_entrust_chat:String?=""
    var has_hot_mask:String?=""
    var hide_time:String?=""

    companion object : Parceler<HouseResBean> {
        private val gson = GsonBuilder().serializeNulls().create()

        override fun HouseResBean.write(parcel: Parcel, flags: Int) {
            parcel.writeString(gson.toJson(this))
        }

        override fun create(parcel: Parcel): HouseResBean =
            gson.fromJson(parcel.readString(), HouseResBean::class.java)
    }
}
