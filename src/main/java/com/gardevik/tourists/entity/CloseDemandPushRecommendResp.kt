package com.gardevik.tourists.entity

/**
 * 关闭需求后同空间推荐列表
 */
class CloseDemandPushRecommendResp(

    /**
     * 推荐列表的地址等信息，用换行符分割不能使用List列表
     */
    val push_info_str:String?,

    /**
     * 关闭原因字符串，不能使用List列表
     */
    val close_reason_str:String?,

    /**
     * 任务颗粒id
     */
    val push_id: String?
    
)
