package com.gardevik.tourists.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Both classes are Parcelable, so a response can be passed through an Intent or Bundle; every
 * field is nullable with a null default.
 */
@Parcelize
data class ContractGenerationRecordResp(
    var contract_all_num: String? = null,
    var list: MutableList<GenerationRecordInfo>? = null,
    var roll_list: ArrayList<String>? = null
) : Parcelable {
    @Parcelize
    data class GenerationRecordInfo(
        var mobile: String? = null,
        var date_text: String? = null,
        var area_name: String? = null,
        var month_rent: String? = null
    ) : Parcelable
}
