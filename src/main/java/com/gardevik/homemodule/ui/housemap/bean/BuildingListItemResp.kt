package com.gardevik.homemodule.ui.housemap.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Building entry parsed by Gson and passed between screens as a Parcelable. Only lat and lon are
 * declared non-null, but Gson fills fields by reflection, so a response missing them can still
 * leave null there. Coordinates are kept as strings and must be parsed before use on a map.
 */
@Parcelize
data class BuildingListItemResp(
    @SerializedName("agentUserId")
    val agentUserId: String?,
    @SerializedName("avatarUrl")
    val avatarUrl: String?,
    @SerializedName("buildingDesc")
    val buildingDesc: String?,
    @SerializedName("buildingFeature")
    val buildingFeature: List<String>?,
    @SerializedName("buildingId")
    val buildingId: String?,
    @SerializedName("buildingNo")
    val buildingNo: String?,
    @SerializedName("buildingPhotos")
    val buildingPhotos: List<BuildingPhoto>?,
    @SerializedName("communityId")
    val communityId: String?,
    @SerializedName("communityName")
    val communityName: String?,
    @SerializedName("houseIds")
    val houseIds: String?,
    @SerializedName("isHasHouse")
    val isHasHouse: String?,
    @SerializedName("landLordMobile")
    val landLordMobile: String?,
    @SerializedName("landLordMobilePhoto")
    val landLordMobilePhoto: String?,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("lon")
    val lon: String,
    @SerializedName("nickName")
    val nickName: String?,
    @SerializedName("otherHouseIds")
    val otherHouseIds: String?,
    @SerializedName("rongyunUserId")
    val rongyunUserId: String?,
    @SerializedName("streetId")
    val streetId: String?,
    @SerializedName("streetName")
    val streetName: String?,
    @SerializedName("titlePhoto")
    val titlePhoto: String?,
) : Parcelable {
    /**
     * Nested photo entry, parcelled along with its parent; both fields may be absent in the
     * response.
     */
    @Parcelize
    data class BuildingPhoto(
        @SerializedName("photoId")
        val photoId: String?,
        @SerializedName("photoUrl")
        val photoUrl: String?,
    ) : Parcelable
}
