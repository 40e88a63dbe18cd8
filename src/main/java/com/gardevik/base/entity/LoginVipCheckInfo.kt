package com.gardevik.base.entity

/**
 * check_id is non-null while status and message may be absent.
 */
data class LoginVipCheckInfo(
        /** 唯一标识 */
        val check_id : String,

        /** 状态 */
        val check_status : String?,

        /** 描述信息 */
        val msg : String?
)
