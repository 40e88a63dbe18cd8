package com.gardevik.homemodule.bean

import android.graphics.Color
import android.graphics.Path

/**
 * Defaults give a white, fully transparent, unrotated quad with no path.
 */
data class QuadBean(
    var path: Path? = null,
    var x: Float = 0f,
    var y: Float = 0f,

    var rotate: Float = 0f,
    var randomRotate: Float = 0f,

    var color: Int = Color.WHITE,
    var alpha: Int = 0
)
