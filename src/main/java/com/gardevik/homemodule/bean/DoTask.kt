package com.gardevik.homemodule.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 每日任务
 */
@Parcelize
class DoTask(
    val title : String?,// 标题
    val content : String?,// 内容
    val web_url : String?,// 任务页
    val module_url : String?,// 跳转页
    val icon_url: String?,// 图标
): Parcelable
