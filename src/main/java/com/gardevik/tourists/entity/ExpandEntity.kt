package com.gardevik.tourists.entity

// 扩展经纪人中心
class ExpandEntity {
    var member_info: MemberInfo? = null
    /**
     * Lists start empty rather than null, so callers can iterate before or without a server value.
     */
    var unlock_list: List<UnlockInfo> = ArrayList()
    var lock_list: List<LockInfo> = ArrayList()
    /**
     * Counts and flags are kept as strings, defaulting to an empty string, so callers must parse
     * them before doing arithmetic.
     */
    var free_dd_call_cnt: String = ""
    var free_dd_call_life_time: String = ""
    var can_get_free: String = ""// 是否免费领取
    /**
     * Member level, expiry and current claimable customer count.
     */
    class MemberInfo {
        var lv_no: String = ""
        var end_time: String = ""
        var allot_clue_cnt: String = ""// 当前可领取客户量
    }

    class UnlockInfo {
        var unlock_id: String = ""
        var dd_call_id: String = ""
        var end_time: String = ""
        var dd_call_name: String = ""
        var side_id: String = ""
        var last_day: String = ""// 剩余多少天
    }

    class LockInfo {
        var dd_call_id: String = ""
        var dd_call_name: String = ""
        /**
         * Clue count over fourteen days, held as a string.
         */
        var clue_cnt_14day: String = ""
    }
}
