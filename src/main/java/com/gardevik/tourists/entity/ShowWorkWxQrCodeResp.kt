package com.gardevik.tourists.entity

/**
 * qr_code is nullable, so the QR view must handle its absence.
 */
class ShowWorkWxQrCodeResp(
    val qr_code: String?
) {
}
