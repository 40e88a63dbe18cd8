package app.clues.mine

import androidx.compose.foundation.lazy.LazyListScope
import com.gardevik.tourists.entity.HasSellListResp
import loadmore.widget.LoadStatus

class LazyColumnContent(
    private val items: List<HasSellListResp.Item>,
    private val canEdit: Boolean,
    private val canRemove: Boolean,
    private val onEvent: (PushState) -> Unit,
    private val onLoadMore: () -> Unit,
    private val parentChanged: Int,
    private val loadStatus: LoadStatus,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        /**
         * 最后一个item是加载更多
         */
        lazyListScope.items(
            items.size + 1,
            itemContent = ItemsContent(
                items,
                canEdit,
                canRemove,
                onEvent,
                onLoadMore,
                parentChanged,
                loadStatus
            )
        )
    }
}
