package com.gardevik.homemodule.bean

/**
 * Every field is nullable; callers must check before opening a chat.
 */
class CgfLandImResp(
    val head_portrait: String?, //头像
    val im_uid: String?, //IMuid
    val agency_user_id: String?, //经纪人uid
    val nickname: String?, //经纪人昵称
) {
}
