package com.gardevik.trace.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.base.entity.HouseLabel
import com.gardevik.trace.adapter.CollectHouseAdapter
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * One house row in the collect list. It is a MultiItemEntity whose item type follows sale_info. It
 * is Parcelable by hand, so every field must be read in the same order it is written.
 */
class HouseResBean() : MultiItemEntity, Parcelable, Serializable {
    var house_id: String? = ""
    var rent_type: String? = ""
    var house_labels: List<String>? = arrayListOf<String>()
    var rank_weight: String? = ""
    var house_image_desc: String? = ""
    var floor_area: String? = ""
    var house_main_image: String? = ""
    var house_title: String? = ""
    var house_desc: String? = ""
    var house_address_desc: String? = ""
    var house_area_desc: String? = ""
    var house_tags: List<HouseLabel>? = arrayListOf<HouseLabel>()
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

    var house_type: String? = "" // 户型
    var area_info: String? = "" // 面积
    var room_direction: String? = "" // 朝向
    var room_type: String? = "" // 卧室
    var brand_tag_img_url: String? = "" // 经纪人品牌Icon图片
    var house_status: String? = ""
    var house_comment: String? = ""
    var publish_time: String? = "" // 发布时间

    //标记相关字段
    var not_show: String? = ""
    var is_member: String? = ""
    var is_first_res: Boolean = false
    var appointment_time_tag: String? = ""
    var is_appointment: String? = ""
    var appointment_time: String? = ""
    var appointment_id: String? = ""
    var is_auth: String? = ""
    var appointment_status: String? = ""
    var location_sign_status: String? = ""
    var vip_house_cnt: Int = 0
    var is_high_quality: String? = ""
    var friend_share: String? = ""
    var douyin_share: String? = ""
    var clear_flag: String? = ""
    var has_hot_mask: String? = ""
    var vip_hide_text: String? = ""
    var sale_info: SaleInfo? = null

    /**
     * The read order must match writeToParcel field for field. If one field is added, dropped or
     * moved on only one side, every later field gets the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        house_id = parcel.readString()
        rent_type = parcel.readString()
        // createStringArrayList returns null when null was written, so house_labels can come back
        // null even though it defaults to an empty list.
        house_labels = parcel.createStringArrayList()
        rank_weight = parcel.readString()
        house_image_desc = parcel.readString()
        floor_area = parcel.readString()
        house_main_image = parcel.readString()
        house_title = parcel.readString()
        house_desc = parcel.readString()
        house_address_desc = parcel.readString()
        house_area_desc = parcel.readString()
        // The list is rebuilt through HouseLabel.CREATOR, so it must pair with writeTypedList in
        // writeToParcel.
        house_tags = parcel.createTypedArrayList(HouseLabel.CREATOR)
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
        // A Boolean goes over the parcel as one byte. Any byte other than 0 reads back as true.
        is_first_res = parcel.readByte() != 0.toByte()
        appointment_time_tag = parcel.readString()
        is_appointment = parcel.readString()
        appointment_time = parcel.readString()
        appointment_id = parcel.readString()
        is_auth = parcel.readString()
        appointment_status = parcel.readString()
        location_sign_status = parcel.readString()
        // vip_house_cnt is a plain Int and is never null. Changing it to Int? would need a
        // different encoding on both sides.
        vip_house_cnt = parcel.readInt()
        is_high_quality = parcel.readString()
        friend_share = parcel.readString()
        douyin_share = parcel.readString()
        clear_flag = parcel.readString()
        has_hot_mask = parcel.readString()
        vip_hide_text = parcel.readString()
        // sale_info is read last and may come back null. Its class loader is passed so the nested
        // Parcelize class can be found.
        sale_info = parcel.readParcelable(SaleInfo::class.java.classLoader)
    }

    /**
     * The write order must stay in step with the Parcel constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(house_id)
        parcel.writeString(rent_type)
        parcel.writeStringList(house_labels)
        parcel.writeString(rank_weight)
        parcel.writeString(house_image_desc)
        parcel.writeString(floor_area)
        parcel.writeString(house_main_image)
        parcel.writeString(house_title)
        parcel.writeString(house_desc)
        parcel.writeString(house_address_desc)
        parcel.writeString(house_area_desc)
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
        // This writes 1 for true and 0 for false, matching the byte check in the constructor.
        parcel.writeByte(if (is_first_res) 1 else 0)
        parcel.writeString(appointment_time_tag)
        parcel.writeString(is_appointment)
        parcel.writeString(appointment_time)
        parcel.writeString(appointment_id)
        parcel.writeString(is_auth)
        parcel.writeString(appointment_status)
        parcel.writeString(location_sign_status)
        parcel.writeInt(vip_house_cnt)
        parcel.writeString(is_high_quality)
        parcel.writeString(friend_share)
        parcel.writeString(douyin_share)
        parcel.writeString(clear_flag)
        parcel.writeString(has_hot_mask)
        parcel.writeString(vip_hide_text)
        // A null sale_info is allowed here and comes back as null when read.
        parcel.writeParcelable(sale_info, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only is_sale equal to "1" selects the sale row layout. A null sale_info, a null is_sale, or
     * any other value falls back to the house layout.
     */
    override fun getItemType(): Int {
        return if (sale_info?.is_sale == "1") CollectHouseAdapter.saleItemType else CollectHouseAdapter.houseItemType
    }

    /**
     * The Parcelize plugin generates the parcel code, so field order here needs no hand-kept
     * match.
     */
    @Parcelize
    class SaleInfo(
        val is_sale: String?,
        val total_price: String?,
        val floor_area: String?,
        val unit_price: String?,
        val sale_house_title: String?,
        val inside_area: String?,
        val mask_text: String?,
    ): Parcelable, Serializable

    /**
     * The Android framework looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<HouseResBean> {
        override fun createFromParcel(parcel: Parcel): HouseResBean {
            return HouseResBean(parcel)
        }

        /**
         * The array is created with only nulls; the framework fills in the slots.
         */
        override fun newArray(size: Int): Array<HouseResBean?> {
            return arrayOfNulls(size)
        }
    }
}
