package com.gardevik.user.entity

class LoginVerifyEntity {
    /**
     * Defaults to "" and stays nullable, so check for both empty and null before use.
     */
    var url: String? = ""
}
