package com.gardevik.tourists.ui.clues

class ItemListContent(private val items: List<com.gardevik.tourists.entity.SellListResp.ItemExt>?) {
    @androidx.compose.runtime.Composable
    fun renderItem(
        itemScope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
    ) {
        // A null list counts as one entry, so a single blank item is rendered.
        val itemCount = items?.size ?: 1
        // A null list yields an empty placeholder item instead of throwing.
        ExtColumn(itemCount, items?.get(index) ?: com.gardevik.tourists.entity.SellListResp.ItemExt("",""))
    }
}
