package com.gardevik.homemodule.bean

/**
 * Holds only the QR code field, which is null until it is set.
 */
class QyWecahtBean {
    var qr_code: String? = null
}
