package com.gardevik.homemodule.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder
import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

@Parcelize
class EvraRenEntity : Cloneable, Parcelable {
    //精确搜索
    var houseSearch: HouseSearchEntity? = null

    //***************************简单筛选与高级筛选************************************
    var subdistrict_id: String? = null // 小区ID
    var distance: String = ""         //地铁站距离
    /**
     * Nullable, unlike distance, so readers must handle both null and empty.
     */
    var area_ids: String? = ""         //合集区域
    var subway_ids: String? = ""          //地铁ID
    var rent_range: String = ""           //租金区间--选择一个
    /**
     * Filter flags are strings where "0" is the default state; start_price starts at "0" while
     * end_price starts empty.
     */
    var start_price: String = "0"     //最低价格
    var end_price: String = ""            //最高价格
    var hire_way: String = "0"            //出租方式
    var is_monthly_pay: String = "0"    //租金月付
    var new_shelves: String = "0"                 //房源新上架
    var walking_time: String = "0"          //步行到地铁时长
    var is_charter: String = "0"      //空房或包
    var room_type: String = "0"           //房型
    var room_direction: String = "0"      //房屋朝向
    var ind_bathroom: String = "0"      //独立卫浴
    var has_yangtai: String = "0"       //飘窗/阳台
    var is_jingzhuang: String = "0"      //精装修
    var is_duchu: String = "0"      //独厨
    var is_meter: String = "0"      //民用水电
    var is_appliance_complete: String = "0"         //家电齐全
    var is_elevator: String = "0"       //有电梯
    var is_groundfloor: String = "0"        //楼层非一楼
    var is_yuanfang: String = "0"

    //***************************快捷筛选********************************************
    var is_plus: String = "0"                 //加价
    var is_open_fee: String = "0"         //不交中开费
    var only_one_price: String = "0"      //一价到底
    var authState: String = "0"           //勋章
    var is_youxuan: String = "0"          //租房优选
    var is_jingpin: String = "0"              //精品房源
    var house_now_status: String = "0"               //房源状态
    var sort_way: String = "0"            //排序方式
    //***************************租房类型********************************************
    var house_type: String = "0"
    /**
     * Nullable, unlike most fields here; callers must handle both null and empty.
     */
    var searchStr: String? = ""

    var look_free: String = "0"           //在线选房
    var has_video: String = "0"          //视频房源
    var repair_service: String = "0"            //免费维修
    var keep_pet: String = "0"          //可养宠物
    var compound: String = "0"             //可否合租
    var house_reform: String = "0"             //房屋改造
    var has_cleaning: String = "0"            //是否提供家政
    var is_limit: String = "0"             //是否解除房东或物业对下家的限制
    var is_refund_daily: String = "0"            //是否支持日租暖租期进行退租
    var is_week_refund: String = "0"                  //是否支持1周退租
    var is_seven_day_no_reason_refund: String = "0"

    /**
     * The shallow copy from super.clone() shares houseSearch with the source, so it is cloned
     * separately; editing the copy's search then leaves the original untouched. Every other field
     * is an immutable String, so sharing those is fine.
     */
    public override fun clone(): Any {
        val entity = super.clone() as EvraRenEntity
        entity.houseSearch = houseSearch?.clone() as HouseSearchEntity?
        return entity
    }

    companion object : Parceler<EvraRenEntity> {
        private val gson = GsonBuilder().serializeNulls().create()

        override fun EvraRenEntity.write(parcel: Parcel, flags: Int) {
            parcel.writeString(gson.toJson(this))
        }

        override fun create(parcel: Parcel): EvraRenEntity =
            gson.fromJson(parcel.readString(), EvraRenEntity::class.java)
    }
}
