package com.gardevik.base.entity

/**
 * face_status is non-null; msg may be absent.
 */
data class LoginVipCheckStatusInfo(
        /** 人脸核身状态 */
        val face_status : String,

        /** 信息拓展 */
        val msg : String?
)
