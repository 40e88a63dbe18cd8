package com.gardevik.homemodule.bean

/**
 * 免费会员合集
 */
data class FreeMembershipCollection(
    val do_task : DoTask,// 每日任务
    val publish_house : PublishHouse,// 发布房源
    val give_egg : PublishHouse,
    val desc : Array<String>,// 描述
    val bg_url : String// 背景链接
)
