package com.gardevik.user.entity

import java.io.Serializable

class TaskCenterEntity {
    /**任务列表清单*/
   var task_list :  List<TaskInfo>? = null
    /**任务中心消息栏*/
   var msg_list :  List<String>? = null
    /**支付宝认证*/
    var alipay_info : AliPayInfo? = null
    /**钱包相关内容*/
    var wallet_info : WalletInfo? = null

    class WalletInfo {
        /**
         * Points and amount are text, so they must be parsed before any arithmetic.
         */
        var wallet_points : String? = ""
        var wallet_amount  : String? = ""
        var rule_url : String ? = ""
    }

    class AliPayInfo : Serializable {
        var ali_nickname : String? = ""
        var ali_head_portrait : String? = ""
        var ali_user_id : String? = ""
    }

    /**
     * A TaskInfo is Serializable on its own. Its nested pop_info field holds a PopInfo, which is
     * also Serializable.
     */
    class TaskInfo: Serializable{
        var task_id: String? = ""
        var title: String? = ""// null 可空字段
        var rule: String? = ""
        var house_cnt: String? = ""
        var house_cnt_desc: String? = ""
        /**
         * to_be_started: 未开启
         * ready:  已准备
         * UPLOADING
         * finished: 已完成
         * FAILED
         * VERIFYING
         */
        var status: String? = ""// "status": "ready", 可空字段
        var share_text: String? = ""
        var share_image: String? = ""// null 可空字段
        var share_id: String? = ""
        var refuse_reason: String? = ""
        var pop_info : PopInfo? = null
        var icon_url: String? = ""
        var last_photo_url: String? = ""
    }

    class PopInfo : Serializable {
        var content : String? = ""
        var title : String? = ""
    }
}
