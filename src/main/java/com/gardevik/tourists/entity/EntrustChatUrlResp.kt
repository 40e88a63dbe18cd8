package com.gardevik.tourists.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills moduleUrl from the JSON key "module_url"; it stays null when the key is absent.
 */
class EntrustChatUrlResp(@SerializedName("module_url") val moduleUrl: String?)
