package com.gardevik.tourists.entity

/**
 * Carries only the connect_mobile value; it is nullable, so callers handle an absent number.
 */
class HousePackageCallBackResp(
        val connect_mobile: String?
)
