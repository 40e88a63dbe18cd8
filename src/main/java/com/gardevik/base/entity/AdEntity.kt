package com.gardevik.base.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class AdEntity {
    var ad_list: List<AdDetailEntity>? = null
    var main_btm_list: List<ShareInfo>? = null

    class AdDetailEntity : MultiItemEntity {
        var image_url: String? = null
        var module_url: String? = null
        var title: String? = null
        var desc: String? = null
        var need_login: String? = null
        var urlScheme: String? = null
        var web_url: String? = null
        /**
         * Every ad item reports AD_DATA_TYPE as its multi-item type.
         */
        override fun getItemType(): Int {
            return AD_DATA_TYPE
        }
    }

    companion object {
        /**
         * Adapter view type for ad rows.
         */
        val AD_DATA_TYPE = 2 //广告
    }
}
