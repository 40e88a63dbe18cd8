package app.clues.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.gardevik.tourists.entity.HasSellListResp
import loadmore.widget.LoadMoreItem
import loadmore.widget.LoadStatus

class ItemsContent(
    private val items: List<HasSellListResp.Item>,
    private val canEdit: Boolean,
    private val canRemove: Boolean,
    private val onEvent: (PushState) -> Unit,
    private val onLoadMore: () -> Unit,
    private val parentChanged: Int,
    private val loadStatus: LoadStatus,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // Indexes below items.size are data rows; the single extra index shows the load-more
        // footer.
        if (index < items.size) {
            Item(canEdit, canRemove, items[index], onEvent, onLoadMore)
        } else {
            // remembered retry action, recreated only when onEvent changes
            val retryAction = remember(onEvent) { EmptyListAction(onEvent) }
            LoadMoreItem(items, loadStatus, retryAction)
        }
    }
}
