package com.gardevik.tourists.ui.clues

// 仅按索引访问列表，内容类型恒为 null
class ContentTypeProvider(private val items: List<String>) : (Int) -> Any? {
    /**
     * Reads the item only to keep the same bounds check as the key provider. The content type is
     * always null.
     */
    fun contentTypeAt(index: Int): Any? {
        items[index]
        return null
    }

    /**
     * Delegates to contentTypeAt.
     */
    override fun invoke(index: Int): Any? = contentTypeAt(index)
}
