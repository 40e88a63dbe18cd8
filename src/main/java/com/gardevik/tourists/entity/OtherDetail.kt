package com.gardevik.tourists.entity

/**
 * Fields default to empty strings, so an unset value reads as "" rather than null.
 */
class OtherDetail {
    var nickname: String = ""
    var head_portrait: String = ""
}
