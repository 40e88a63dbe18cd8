package com.gardevik.tourists.entity

/**
 * Preset quick questions for chat; the list may be null.
 */
class ImAutoQuestion(
    val text: List<Item>?
) {
    /**
     * show_text is what the user sees; send_text is the message sent.
     */
    class Item(
        val show_text: String?,
        val send_text: String?,
    )
}
