package com.gardevik.tourists.ui.clues

import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.lazy.LazyListScope
import com.gardevik.base.greendao.Area
import com.gardevik.tourists.entity.AutoGrabQRData
import com.gardevik.tourists.entity.SellListResp
import app.clues.compose.FilterData
import loadmore.widget.LoadStatus

class GrabListBuilder(
    private val items: List<SellListResp.Item>,
    private val flagState: MutableIntState,
    private val onIntent: (ClueIntent) -> Unit,
    private val areas: List<Area>,
    private val autoGrabQr: AutoGrabQRData,
    private val filterData: FilterData,
    private val onClose: () -> Unit,
    private val onSlider: (Float) -> Unit,
    private val loadStatus: LoadStatus,
) {
    fun addItems(lazyListScope: LazyListScope) {
        // Built once per call and shared by every row, so each row reads the same snapshot of
        // items and load status.
        val content = GrabItemsContent(flagState, onIntent, areas, autoGrabQr, filterData, onClose, onSlider, items, loadStatus)
        // One extra row after the items for the load-more footer
        lazyListScope.items(items.size + 1) {
            content(this, it)
        }
    }
}
