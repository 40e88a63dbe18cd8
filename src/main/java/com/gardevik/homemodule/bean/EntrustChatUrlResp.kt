package com.gardevik.homemodule.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson maps module_url here; a missing key leaves moduleUrl null.
 */
class EntrustChatUrlResp(
    @SerializedName("module_url")
    val moduleUrl : String?, //跳转链接
) {
}
