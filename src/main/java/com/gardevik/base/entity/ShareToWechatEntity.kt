package com.gardevik.base.entity

class ShareToWechatEntity {
    /**
     * Fields start as "" but are nullable, so either value can reach callers.
     */
    var linkUrl: String? = ""
    var miniProgramId: String? = ""
    var path: String? = ""
    var title: String? = ""
    var desc: String? = ""
    var image_url: String? = ""
    var type: String? = ""
}
