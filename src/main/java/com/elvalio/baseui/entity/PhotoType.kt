package com.elvalio.baseui.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 媒体类型：1 图片，2 视频
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PhotoType
