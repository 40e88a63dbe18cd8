package com.gardevik.homemodule.bean

class ShareQrCodeResp(
    val qr_code_url: String?
)
