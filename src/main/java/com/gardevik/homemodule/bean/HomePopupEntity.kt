package com.gardevik.homemodule.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class HomePopupEntity(
  val list: List<HomePopupItemEntity>? = null,
  @SerializedName("bottom_float_text")
  val bottomFloatText: List<BottomFloatText>? = null
): Parcelable {


  @Parcelize
  class BottomFloatText(
    val content: String?,
    val att_contents: String?,
    val att_color: String?,
    val att_size: String?,
    val module_url: String?
  ) : Parcelable
}
