package app.clues.mine

import a2.p_2
import a2.r_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import com.gardevik.tourists.entity.HasSellListResp
import loadmore.widget.LoadMoreList
import loadmore.widget.LoadStatus

class ItemsContent(
    private val items: List<HasSellListResp.Item>,
    private val canEdit: Boolean,
    private val canRemove: Boolean,
    private val onEvent: (PushState) -> Unit,
    private val onLoadMore: () -> Unit,
    private val parentChanged: Int,
    private val loadStatus: LoadStatus,
) : Function4<f1.e_2, Int, p_2, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(itemScope: f1.e_2, index: Int, composer: p_2, changed: Int) {
        // When the caller gave no change bits for index, they are found here: 32 if the index
        // changed, 16 if it did not.
        val dirty = if (changed and 0x70 == 0) {
            changed or if (composer.D(index)) 32 else 16
        } else {
            changed
        }
        // The mask 0x2d1 must equal 144 for skipping, which needs index unchanged and the other
        // parameters unchanged.
        if (dirty and 0x2d1 != 144 || !composer.d()) {
            if (r_2.c0()) {
                r_2.r0(1239128599, changed, -1, "com.gardevik.tourists.ui.clues.mine.MyCluesList.<anonymous>.<anonymous>.<anonymous> (MyCluesActivity.kt:256)")
            }
            // Indexes below items.size are data rows; the single extra index shows the load-more
            // footer.
            if (index < items.size) {
                composer.X(-1595635884)
                ItemWrapper(
                    canEdit,
                    canRemove,
                    items[index],
                    onEvent,
                    onLoadMore,
                    composer,
                    (parentChanged shr 12 and 14 or 512 or (parentChanged shr 12 and 112) or (parentChanged shl 3 and 7168) or (parentChanged shr 6 and 57344))
                )
                composer.h0()
            } else {
                composer.X(-1595635583)
                // remembered retry action, recreated only when onEvent changes
                composer.X(1157296644)
                val onEventChanged = composer.y(onEvent)
                var retryAction = composer.Y()
                // The retry action is created again only when onEvent changed or no value was
                // remembered.
                if (onEventChanged || retryAction == p_2.a.a()) {
                    retryAction = EmptyListAction(onEvent)
                    composer.R(retryAction)
                }
                composer.h0()
                LoadMoreList(
                    items,
                    loadStatus,
                    retryAction as () -> Unit,
                    composer,
                    (parentChanged shl 3 and 112 or 8)
                )
                composer.h0()
            }
            if (r_2.c0()) {
                r_2.q0()
            }
        } else {
            composer.r()
        }
    }
}
