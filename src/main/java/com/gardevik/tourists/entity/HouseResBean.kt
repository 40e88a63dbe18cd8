package com.gardevik.tourists.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gardevik.base.entity.HouseLabel

/**
 * Carries one house listing between screens via Parcel. The read constructor and writeToParcel
 * must list the same fields in the same order and with the same read/write pair, because Parcel
 * stores values by position only.
 */
class HouseResBean() : Parcelable {
    var house_id:String? = ""
    var rent_type:String?=""
    var rent_rebate:String?=""
    /**
     * Defaults to an empty list, but a null written by writeStringList comes back as null, so
     * readers must still handle null.
     */
    var house_labels: MutableList<String>? = ArrayList()
    var rank_weight:String?=""
    var house_image_desc:String?=""
    var floor_area:String?=""
    var house_main_image:String?=""
    var house_title:String?=""
    var house_desc:String?=""
    var house_address_desc:String?=""
    var house_area_desc:String?=""
    var is_has_video:String?=""
    var house_tags: MutableList<HouseLabel>? = ArrayList()
    var month_rent:String?=""
    var activity_type:String?=""
    var is_charter:String?=""
    var lat:String?=""
    var lon:String?=""
    var subdistrict_id:String?=""
    var subdistrict_name:String?=""
    var subdistrict_address:String?=""
    var lan_co_type:String?=""
    var lan_co_id:String?=""
    var is_owner:String?=""
    var house_photo_num:String?=""
    var hire_way:String?=""
    var is_true_photo:String?=""
    var create_type:String?=""
    var floor:String?=""
    var room_detail:String?=""
    var house_type:String?=""
    var area_info:String?=""
    var room_direction:String?=""
    var room_type:String?=""
    var brand_tag_img_url:String?=""
    var house_status:String?=""
    var house_comment:String?=""
    var publish_time:String?=""
    var not_show:String?=""
    var is_member:String?=""
    var appointment_time_tag:String?=""
    var is_appointment:String?=""
    var appointment_time:String?=""
    var appointment_id:String?=""
    var is_auth:String?=""
    var is_examine:String?=""
    /**
     * Only non-String field; it is stored in the parcel as a single byte.
     */
    var is_first_res = false
    /**
     * The JSON key is commute_time while the property is commute_minute; renaming the property
     * leaves parsing unchanged.
     */
    @SerializedName("commute_time")
    var commute_minute: String? = null
    var whole_address: String? = null
    var member_house_mask:String? = null
    var is_high_quality: String? = null
    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding a field means adding it
     * at the same position in both methods, or every later field shifts.
     */
    constructor(parcel: Parcel) : this() {
        house_id = parcel.readString()
        rent_type = parcel.readString()
        rent_rebate = parcel.readString()
        house_labels = parcel.createStringArrayList()
        rank_weight = parcel.readString()
        house_image_desc = parcel.readString()
        floor_area = parcel.readString()
        house_main_image = parcel.readString()
        house_title = parcel.readString()
        house_desc = parcel.readString()
        house_address_desc = parcel.readString()
        house_area_desc = parcel.readString()
        is_has_video = parcel.readString()
        // Uses HouseLabel's companion as the Creator, so HouseLabel must stay Parcelable with a
        // matching CREATOR.
        house_tags = parcel.createTypedArrayList(HouseLabel)
        month_rent = parcel.readString()
        activity_type = parcel.readString()
        is_charter = parcel.readString()
        lat = parcel.readString()
        lon = parcel.readString()
        subdistrict_id = parcel.readString()
        subdistrict_name = parcel.readString()
        subdistrict_address = parcel.readString()
        lan_co_type = parcel.readString()
        lan_co_id = parcel.readString()
        is_owner = parcel.readString()
        house_photo_num = parcel.readString()
        hire_way = parcel.readString()
        is_true_photo = parcel.readString()
        create_type = parcel.readString()
        floor = parcel.readString()
        room_detail = parcel.readString()
        house_type = parcel.readString()
        area_info = parcel.readString()
        room_direction = parcel.readString()
        room_type = parcel.readString()
        brand_tag_img_url = parcel.readString()
        house_status = parcel.readString()
        house_comment = parcel.readString()
        publish_time = parcel.readString()
        not_show = parcel.readString()
        is_member = parcel.readString()
        // Any non-zero byte counts as true; writeToParcel writes only 1 or 0.
        is_first_res = parcel.readByte() != 0.toByte()
        appointment_time_tag = parcel.readString()
        is_appointment = parcel.readString()
        appointment_time = parcel.readString()
        appointment_id = parcel.readString()
        is_auth = parcel.readString()
        is_examine = parcel.readString()
        commute_minute = parcel.readString()
        whole_address = parcel.readString()
        member_house_mask = parcel.readString()
        is_high_quality = parcel.readString()
    }

    /**
     * flags is not used; nested HouseLabel items are written with writeTypedList and read back
     * with createTypedArrayList.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(house_id)
        parcel.writeString(rent_type)
        parcel.writeString(rent_rebate)
        parcel.writeStringList(house_labels)
        parcel.writeString(rank_weight)
        parcel.writeString(house_image_desc)
        parcel.writeString(floor_area)
        parcel.writeString(house_main_image)
        parcel.writeString(house_title)
        parcel.writeString(house_desc)
        parcel.writeString(house_address_desc)
        parcel.writeString(house_area_desc)
        parcel.writeString(is_has_video)
        parcel.writeTypedList(house_tags)
        parcel.writeString(month_rent)
        parcel.writeString(activity_type)
        parcel.writeString(is_charter)
        parcel.writeString(lat)
        parcel.writeString(lon)
        parcel.writeString(subdistrict_id)
        parcel.writeString(subdistrict_name)
        parcel.writeString(subdistrict_address)
        parcel.writeString(lan_co_type)
        parcel.writeString(lan_co_id)
        parcel.writeString(is_owner)
        parcel.writeString(house_photo_num)
        parcel.writeString(hire_way)
        parcel.writeString(is_true_photo)
        parcel.writeString(create_type)
        parcel.writeString(floor)
        parcel.writeString(room_detail)
        parcel.writeString(house_type)
        parcel.writeString(area_info)
        parcel.writeString(room_direction)
        parcel.writeString(room_type)
        parcel.writeString(brand_tag_img_url)
        parcel.writeString(house_status)
        parcel.writeString(house_comment)
        parcel.writeString(publish_time)
        parcel.writeString(not_show)
        parcel.writeString(is_member)
        // Booleans are written as 1 or 0 because this order pairs with readByte in the
        // constructor.
        parcel.writeByte(if (is_first_res) 1 else 0)
        parcel.writeString(appointment_time_tag)
        parcel.writeString(is_appointment)
        parcel.writeString(appointment_time)
        parcel.writeString(appointment_id)
        parcel.writeString(is_auth)
        parcel.writeString(is_examine)
        parcel.writeString(commute_minute)
        parcel.writeString(whole_address)
        parcel.writeString(member_house_mask)
        parcel.writeString(is_high_quality)
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android runtime can find it when it rebuilds this
     * class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<HouseResBean> {
        override fun createFromParcel(parcel: Parcel): HouseResBean {
            return HouseResBean(parcel)
        }

        /**
         * Slots start null and the caller fills them, which is why the element type is nullable.
         */
        override fun newArray(size: Int): Array<HouseResBean?> {
            return arrayOfNulls(size)
        }
    }

}
