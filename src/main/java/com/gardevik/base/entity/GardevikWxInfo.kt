package com.gardevik.base.entity

/**
 * Wrapper whose data stays null when absent; callers must check before reading it.
 */
data class GardevikWxInfo(
    var data: WxInfo? = null
)
