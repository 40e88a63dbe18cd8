package com.gardevik.trace.entity

/**
 * All fields are read-only and start as null, so values can only arrive by reflection-based
 * construction.
 */
class ShareDataEntity {
    val city_name: String? = null
    val share_id : String? = null
    val video_url: String? = null
    val video_extension : String? = null
}
