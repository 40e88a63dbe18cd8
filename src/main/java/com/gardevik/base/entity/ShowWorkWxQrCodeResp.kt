package com.gardevik.base.entity

/**
 * qr_code may be null when no image url is returned.
 */
class ShowWorkWxQrCodeResp(
    /** 二维码图片url */
    val qr_code: String?
)
