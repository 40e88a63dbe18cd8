package com.gardevik.tourists.entity

/**
 * Every field is nullable, so a response missing any key still parses; callers must handle null
 * lists.
 */
class HasSellList2Resp(
    val list: List<Item>?,

) {
    data class Item(
        val clue_id: String?,
        val buy_id: String?,
        val renter_mobile: String?,
        val status_tag: String?,
        val call_status: String?,
        val refund_status: String?,
        val content_list: List<Content>?,

    )
    /**
     * Content pairs a text with an optional jump title and URL.
     */
    data class Content(
        val content: String?,
        val jump_title: String?,
        val jump_url: String?,
        )
}
