package com.gardevik.base.entity

/**
 * All fields are nullable, so callers must handle a missing id, name or avatar.
 */
class ImGroupBaseInfoResp(
        /** IM 群id */
        val im_group_id: String?,
        /** IM 群名称 */
        val im_group_name: String?,
        /** 群头像 */
        val im_group_head_img: String?
)
