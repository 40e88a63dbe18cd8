package com.elvalio.baseui.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 图片展示状态
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PhotoStatus
