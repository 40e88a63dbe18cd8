package com.gardevik.base.entity

import java.io.Serializable

/**
 * Serializable so instances can be passed whole through Intents or Bundles; every property is
 * mutable with defaults, so unset numbers read as zero.
 */
class VideoInfoEntity:Serializable{
    var id = 0
    var path: String? = null
    var title: String? = null
    var duration: Long = 0
    var size: Long = 0
    var displayName: String? = null
    var width: Long = 0
    var height: Long = 0
    var mimeType: String? = null
    var thumbnailData: String? = null
}
