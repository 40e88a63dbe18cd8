package com.gardevik.tourists.entity

/**
 * 原因选项：id 提交给服务端，content 展示给用户
 */
data class ReasonItemInfo(val id: String, val content: String)
