package com.gardevik.homemodule.bean

class SharePicEntity {
    var house_photo_list: ArrayList<SharePicBean>? = null

    class SharePicBean {
        var agency_house_photo_id: String = ""
        var photo_url: String = ""
        /**
         * Defaults to true, so every photo starts selected unless a caller unchecks it.
         */
        var is_checked: Boolean = true
    }
}
