package com.gardevik.tourists.entity

/**
 * description ：回拨给租客接口返回
 */
class BackCallRenterResp(
        val connect_mobile: String?
)
