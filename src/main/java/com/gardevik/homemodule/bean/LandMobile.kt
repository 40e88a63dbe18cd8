package com.gardevik.homemodule.bean

/**
 * The trailing comma is allowed by Kotlin; the number is nullable and needs a check.
 */
data class LandMobile(
    val land_mobile: String?,
)
