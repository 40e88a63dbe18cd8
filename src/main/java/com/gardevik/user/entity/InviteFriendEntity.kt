package com.gardevik.user.entity

class InviteFriendEntity {

   /**
    * Null when no records are present. Treat it the same as an empty list.
    */
   var  record_list: List<InviteInfo>? = null


    class InviteInfo {
        var head_img: String? = null
        var mobile: String? = null
        var id: String? = null
        var create_time: String? = null
        var invite_time: String? = null

    }
}
