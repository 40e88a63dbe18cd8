package com.gardevik.homemodule.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Hand-written Parcelable: the read order in the Parcel constructor must match writeToParcel field
 * for field.
 */
class HomePopupItemEntity() : Parcelable {

  /**
   * need_list and roll_list are never written to or read from the Parcel, so they come back null
   * after parcelling.
   */
  var need_list: ArrayList<String>? = null

  var roll_list: ArrayList<String>? = null

  // 标题
  var title: String? = null

  // 内容
  var content: String? = null

  // 取消按钮title
  var cancel_button_title: String? = null

  // 取消页面跳转url
  var cancel_module_url: String? = null

  // 确认按钮title
  var confirm_button_title: String? = null

  // 确认页面跳转url
  var confirm_module_url: String? = null

  var show_close_button: String? = null

  // 图片
  var image_url: String? = null

  // 图片跳转
  var image_module_url: String? = null

  // 弹窗类型
  var popup_type: String? = null

  var popup_rate: String? = null

  var alert_id: String? = null

  var is_new_user_pop: String? = null

  var long_press_module_url: String? = null

  // 房源信息
  var house_info: HouseResBean? = null

  var appointment_id: String? = null

  // 服务电话
  var service_phone: String? = null

  // 点击内容区域是否消失
  var click_content_not_dismiss_alert: String? = null

  /**
   * Reads fields in exactly the order writeToParcel writes them; inserting or reordering a field
   * on one side only shifts every later value.
   */
  constructor(parcel: Parcel) : this() {
    title = parcel.readString()
    content = parcel.readString()
    cancel_button_title = parcel.readString()
    cancel_module_url = parcel.readString()
    confirm_button_title = parcel.readString()
    confirm_module_url = parcel.readString()
    show_close_button = parcel.readString()
    image_url = parcel.readString()
    image_module_url = parcel.readString()
    popup_type = parcel.readString()
    popup_rate = parcel.readString()
    alert_id = parcel.readString()
    is_new_user_pop = parcel.readString()
    long_press_module_url = parcel.readString()
    // house_info sits between string fields, so its position must also match writeParcelable in
    // writeToParcel; a null house_info is written and read back as null.
    house_info = parcel.readParcelable(HouseResBean::class.java.classLoader)
    appointment_id = parcel.readString()
    service_phone = parcel.readString()
    click_content_not_dismiss_alert = parcel.readString()
  }

  /**
   * Any new field must be added here and in the Parcel constructor at the same position.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(content)
    parcel.writeString(cancel_button_title)
    parcel.writeString(cancel_module_url)
    parcel.writeString(confirm_button_title)
    parcel.writeString(confirm_module_url)
    parcel.writeString(show_close_button)
    parcel.writeString(image_url)
    parcel.writeString(image_module_url)
    parcel.writeString(popup_type)
    parcel.writeString(popup_rate)
    parcel.writeString(alert_id)
    parcel.writeString(is_new_user_pop)
    parcel.writeString(long_press_module_url)
    parcel.writeParcelable(house_info, flags)
    parcel.writeString(appointment_id)
    parcel.writeString(service_phone)
    parcel.writeString(click_content_not_dismiss_alert)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<HomePopupItemEntity> {
    override fun createFromParcel(parcel: Parcel): HomePopupItemEntity {
      return HomePopupItemEntity(parcel)
    }

    /**
     * Entries start null until the framework fills them.
     */
    override fun newArray(size: Int): Array<HomePopupItemEntity?> {
      return arrayOfNulls(size)
    }
  }
}
