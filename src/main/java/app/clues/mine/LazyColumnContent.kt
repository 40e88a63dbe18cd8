package app.clues.mine

import com.gardevik.tourists.entity.HasSellListResp
import f1.a0_2
import f1.b0_2
import loadmore.widget.LoadStatus

class LazyColumnContent(
    private val items: List<HasSellListResp.Item>,
    private val canEdit: Boolean,
    private val canRemove: Boolean,
    private val onEvent: (PushState) -> Unit,
    private val onLoadMore: () -> Unit,
    private val parentChanged: Int,
    private val loadStatus: LoadStatus,
) : (b0_2) -> Unit {
    override fun invoke(lazyListScope: b0_2) {
        /**
         * 最后一个item是加载更多
         */
        a0_2.k(
            lazyListScope,
            items.size + 1,
            null,
            null,
            k2.c_2.c(
                1239128599,
                true,
                ItemsContent(
                    items,
                    canEdit,
                    canRemove,
                    onEvent,
                    onLoadMore,
                    parentChanged,
                    loadStatus
                )
            ),
            6,
            null
        )
    }
}
