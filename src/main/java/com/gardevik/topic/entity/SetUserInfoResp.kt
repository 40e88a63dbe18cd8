package com.gardevik.topic.entity

class SetUserInfoResp(
    val portrait: String?
) {
}
