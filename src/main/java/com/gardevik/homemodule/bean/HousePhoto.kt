/*
 * Holds one house photo as eleven read-only nullable strings, such as photo_url, is_main and
 * is_video; each starts null and, being val, has no setter.
 */
package com.gardevik.homemodule.bean

class HousePhoto {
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
