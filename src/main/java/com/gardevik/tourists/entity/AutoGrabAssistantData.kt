package com.gardevik.tourists.entity

/**
 * A max_limit of 0 means no limit, so checks against it must treat zero specially.
 */
data class AutoGrabAssistantData(
    val list: List<AutoGrabAssistantInfo>,
    val max_limit : Int,//限制数量，0标识无限制
    val top_notice : String,
    val area_id_list: List<String>,
)
