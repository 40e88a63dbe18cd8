package com.gardevik.user.entity

/**
 * vip记录实体
 */
class VipUsageRecordEntity {

    var view_list: List<VipUsageRecord>? = null

    /**
     * vip变更实体
     */
    class VipUsageRecord {

        var module_url: String? = null

        var web_url: String? = null

        //时间
        var on_create: String? = null

        //记录详情 可更新房源加减
        var change_house_cnt: String? = null

        //变更详情
        var change_text: String? = null

        /**
         * Copies every argument as given, so nulls passed here stay null.
         */
        constructor(
            module_url: String?,
            web_url: String?,
            on_create: String?,
            change_house_cnt: String?,
            change_text: String?
        ) {
            this.module_url = module_url
            this.web_url = web_url
            this.on_create = on_create
            this.change_house_cnt = change_house_cnt
            this.change_text = change_text
        }

        /**
         * The no-argument constructor sets every field to "" instead of null, so a record built
         * this way never holds null until a field is assigned.
         */
        constructor() {
            module_url = ""
            web_url = ""
            on_create = ""
            change_house_cnt = ""
            change_text = ""
        }
    }
}
