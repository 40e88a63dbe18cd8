package com.gardevik.tourists.entity

/**
 * Both values, including the status, are kept as strings exactly as received.
 */
data class AutoGrabQRData(val qr_code: String,
                          val order_taking_config_status:String)
