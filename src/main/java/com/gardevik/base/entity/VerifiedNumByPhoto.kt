/*
 * Plain holder of four nullable strings, each null until assigned.
 */
package com.gardevik.base.entity

class VerifiedNumByPhoto {
    var user_idcard: String? = null //身份证号
    var user_name: String? = null //名字
    var jump_auth_type //是否要弹窗
        : String? = null
    var jump_auth_notice //弹窗提示文案
        : String? = null
}
