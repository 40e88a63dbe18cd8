package com.gardevik.user.entity

class WalletRecordEntity {

    /**
     * Total arrives as text, so any sum needs a parse that can fail on empty or non-numeric
     * values.
     */
    var points_total: String? = ""

    var list: List<WalletRecord>? = null

    class WalletRecord {

        var user_id: String? = ""

        /**
         * 绑定房源id
         */
        var house_id: String? = ""

        var content: String? = ""

        var on_create: String? = ""

        /**
         * Per-record points are text, not a number.
         */
        var wallet_points: String? = ""

        var module_url: String? = ""

    }
}
