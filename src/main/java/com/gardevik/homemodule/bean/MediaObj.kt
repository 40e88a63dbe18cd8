/*
 * Groups three read-only nullable lists: HousePhoto, SubPhoto and VideoObj entries.
 */
package com.gardevik.homemodule.bean

class MediaObj {
    val house_photo_list: List<HousePhoto>? = null
    val sub_photo_list: List<SubPhoto>? = null
    val video_list: List<VideoObj>? = null
}
