package com.gardevik.base.entity

class FaceVerifyInfo {
    /**
     * All fields default to an empty string, not null.
     */
    var faceId: String? = ""
    var agreementNo: String? = ""
    var openApiAppId: String? = ""
    var openApiAppVersion: String? = ""
    var openApiSign: String? = ""
    var keyLicence: String? = ""
    var openApiNonce: String? = ""
}
