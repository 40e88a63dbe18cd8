/*
 * Holds one video entry's fields as nullable strings. The setters are private, so other code can
 * only read them; WeixinNoteBean.fileList turns these values into display items.
 */
package com.gardevik.homemodule.bean

class VideoObj {
    var down_url: String? = null
        private set
    var is_video: String? = null
        private set
    var new_sort: String? = null
        private set
    var type: String? = null
        private set
    var type_text: String? = null
        private set
    var video_cover_url: String? = null
        private set
    var video_id: String? = null
        private set
    var video_url: String? = null
        private set
    var vod_cover_img: String? = null
        private set
}
