/*
 * Holds a house count and a list of NoPhotoHouse rows. Every field starts as an empty string or an
 * empty list.
 */
package com.gardevik.message.entity

class NoPhotoHouseListEntity {
    var house_count = ""
    var house_list: List<NoPhotoHouse> = ArrayList()


    class NoPhotoHouse {
        var subdistrict_name = ""
        var house_id = ""
        var msg_txt = ""
        var month_rent = ""
        var time = ""
        var url = ""
    }
}
