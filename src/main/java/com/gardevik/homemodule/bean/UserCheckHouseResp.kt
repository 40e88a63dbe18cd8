package com.gardevik.homemodule.bean

/**
 * Tips may be null; show nothing when it is absent.
 */
class UserCheckHouseResp(
    val tips: String?
)
