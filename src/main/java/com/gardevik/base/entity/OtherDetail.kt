package com.gardevik.base.entity

/**
 * Both fields default to empty strings, so a missing value reads as "" rather than null.
 */
class OtherDetail {
    var nickname=""
    var head_portrait = ""
}
