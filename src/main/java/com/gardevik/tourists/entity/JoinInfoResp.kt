package com.gardevik.tourists.entity

/**
 * Not a data class, so equals and toString use identity, not fields.
 */
class JoinInfoResp(//圈子id集合
    val area_ids: String?,
    //昵称
    val nickname: String?,
    //头像
    val head_portrait: String?,
    //手机号码
    val mobile: String?
)
