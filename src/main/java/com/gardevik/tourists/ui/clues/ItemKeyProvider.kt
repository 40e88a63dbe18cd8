package com.gardevik.tourists.ui.clues

class ItemKeyProvider(
    private val block: (Int, String) -> Any,
    private val items: List<String>,
) : (Int) -> Any {
    /**
     * The key comes from the caller's block using both the index and the item. An index outside
     * items throws.
     */
    fun keyAt(index: Int): Any = block(index, items[index])

    /**
     * Delegates to keyAt.
     */
    override fun invoke(index: Int): Any = keyAt(index)
}
