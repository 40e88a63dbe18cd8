package com.gardevik.tourists.entity

import com.gardevik.base.entity.ShareInfo

/**
 * Every field is nullable, so callers must null-check each one, and a missing list should be
 * treated as empty rather than as an error.
 */
class SellList2Resp(
        val account_balance: String?,
        val list: List<Item>?,
        val top_banner_list: List<ShareInfo>?
) {
    /**
     * clue_id : 6fed6345-ba8a-48ca-9514-12878b2af06d
     * status_tag : 无效
     * buy_status : 0
     */
    class Item(
            val clue_id: String?,
            val renter_mobile: String?,
            val status_tag: String?,
            val buy_status: String?,
            val button_list: List<Button>?,
            val content_list: List<Content>?
    )

    /**
     * Each button carries only display strings, including bg_color, so the colour has to be parsed
     * and checked where it is rendered.
     */
    class Button(
            val buy_type: String?,
            val amount_desc: String?,
            val charge_desc: String?,
            val bg_color: String?
    )

    class Content(
            val content: String?,
            val jump_title: String?,
            val jump_url: String?
    )

}
