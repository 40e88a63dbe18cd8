package com.gardevik.tourists.entity

/**
 * connect_mobile may be null, so callers must check it before dialling.
 */
class RenterCallResp(val connect_mobile: String?)
