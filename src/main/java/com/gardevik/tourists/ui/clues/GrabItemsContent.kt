package com.gardevik.tourists.ui.clues

import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.gardevik.base.greendao.Area
import com.gardevik.tourists.entity.AutoGrabQRData
import com.gardevik.tourists.entity.SellListResp
import app.clues.compose.FilterData
import loadmore.widget.LoadMoreItem
import loadmore.widget.LoadStatus

class GrabItemsContent (
    private val flagState: MutableIntState,
    private val onIntent: (ClueIntent) -> Unit,
    private val areas: List<Area>,
    private val autoGrabQr: AutoGrabQRData,
    private val filterData: FilterData,
    private val onClose: () -> Unit,
    private val onSlider: (Float) -> Unit,
    private val sellItems: List<SellListResp.Item>,
    private val loadStatus: LoadStatus,
) {
    // Row content of the lazy list; the item scope itself is not used.
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        Column {
            // The filter bar sits at the top of the first row, so it also shows above the footer
            // when the list is empty.
            if (index == 0) {
                ItemTop(flagState, onIntent, areas=areas, autoGrabQr, filterData, onClose, onSlider)
            }
            // Rows past the last item (only the final one, since the builder adds exactly one
            // extra row) render the load-more footer instead of a card.
            if (index < sellItems.size) {
                val item = sellItems[index]
                Item(item, onIntent)
            } else {
                // Keyed on onIntent so the retry lambda is kept across recompositions and
                // recreated only when the handler changes.
                val onRetry = remember(onIntent) { { onIntent(ClueIntent.FilterIntent) } }
                LoadMoreItem(sellItems, loadStatus, onRetry)
            }
        }
    }
}
