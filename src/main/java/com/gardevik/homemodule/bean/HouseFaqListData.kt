package com.gardevik.homemodule.bean

/**
 * As with HouseFaqData, list is non-null only by declaration when filled by Gson.
 */
data class HouseFaqListData(val list: List<HouseFaqListInfo>)
