package com.gardevik.tourists.entity

/**
 * Both counts are kept as strings; parse before any arithmetic.
 */
class OpenPackageDataResp(
        val y_count: String,
        val w_count: String
)
