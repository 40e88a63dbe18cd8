package com.gardevik.base.entity

/**
 * Every field is nullable; a response may omit any of them.
 */
class ServerUserResp(
    /** 头像 */
    val head_portrait: String?,

    /** 中介用户id */
    val agency_user_id: String?,

    /** 真实用户id */
    val real_user_id: String?,

    /** 昵称 */
    val nickname: String?
)
