package com.gardevik.tourists.entity

/**
 * Basic group chat info; every field is nullable.
 */
class ImGroupBaseInfoResp(
    val im_group_id: String?,
    val im_group_name: String?,
    val im_group_head_img: String?
)
