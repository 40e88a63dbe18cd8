package com.gardevik.base.entity

class UserEntity {
    var mobile: String? = ""
    val password: String? = ""
    val contract_status: String? = ""
    /**
     * ut is the only non-null user field; every other field here may be null.
     */
    val ut: String = ""
    val is_blacklist: String? = ""
    val nickname: String? = ""
    val head_portrait: String? = ""
    val user_id: String? = ""
    val has_valid_contract: String? = ""
    val contract_id: String? = ""

    class CouponInfo() {
        val title: String? = ""
        val content: String? = ""
        val image_url: String? = ""
        val confirm_module_url: String? = ""
    }
}
