/*
 * Has the same eleven read-only nullable string fields as HousePhoto, all starting null, yet
 * shares no type with it.
 */
package com.gardevik.homemodule.bean

class SubPhoto {
    val id: String? = null
    val is_main: String? = null
    val is_sub: String? = null
    val is_video: String? = null
    val new_sort: String? = null
    val other_room_image: String? = null
    val photo_name: String? = null
    val photo_url: String? = null
    val subsidiary_type: String? = null
    val type: String? = null
    val type_text: String? = null
}
