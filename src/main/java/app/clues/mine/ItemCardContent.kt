package app.clues.mine

import a2.d3_2
import a2.p_2
import a2.r4_2
import a2.r_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import app.ui.FontIcon
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.HasSellListResp
import l3.c0_2
import l4.h_2
import q1.n5_2
import w2.v1_2

class ItemCardContent(
    private val onEvent: (PushState) -> Unit,
    private val item: HasSellListResp.Item,
) : Function2<p_2, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: p_2, changed: Int) {
        // The row is skipped only when the change bits show no change and the composer can skip.
        if (changed and 0xb != 2 || !composer.d()) {
            if (r_2.c0()) {
                r_2.r0(-1381192087, changed, -1, "com.gardevik.tourists.ui.clues.mine.Item.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MyCluesActivity.kt:435)")
            }
            // The clickable comes before the start padding of 4, so the padding area also takes
            // clicks.
            val modifier = k_2.o(
                androidx.compose.foundation.e_2.e(
                    androidx.compose.ui.e_2.a_5, false, null, null,
                    ItemClickCallback(onEvent, item), 7, null
                ), h_2.g(4), 0.0f, 0.0f, 0.0f, 14, null
            )
            val verticalAlignment = r2.c_2.a.q()
            // Clickable row: "查看详情" label followed by an arrow icon
            composer.X(693286680)
            // The start, end and arrangement group calls must stay balanced: the groups opened by
            // X and n close through h0 and j in reverse order.
            val measurePolicy = androidx.compose.foundation.layout.l_2.d(
                androidx.compose.foundation.layout.c_2.a.p(), verticalAlignment, composer, 48
            )
            composer.X(-1323940314)
            val compositeKeyHash = a2.l_2.j(composer, 0)
            val localMap = composer.h()
            val node = n3.h_2.E4
            val constructor = node.a()
            val skippableContent = c0_2.g(modifier)
            // Nodes may only be inserted into a composer of the expected applier type; otherwise
            // the error path runs.
            if (composer.L() !is a2.f_2) {
                a2.l_2.n()
            }
            composer.n()
            // While inserting, the node is created; on recomposition the existing node is reused.
            if (composer.I()) {
                composer.l(constructor)
            } else {
                composer.i()
            }
            val updater = r4_2.b(composer)
            r4_2.j(updater, measurePolicy, node.f())
            r4_2.j(updater, localMap, node.h())
            val setCompositeKeyHash = node.b()
            // The key hash is written only on insert or when it differs, so unchanged rows skip
            // the update.
            if (updater.I() || updater.Y() != compositeKeyHash) {
                updater.R(compositeKeyHash)
                updater.k(compositeKeyHash, setCompositeKeyHash)
            }
            skippableContent(d3_2.a(d3_2.b(composer)), composer, 0)
            composer.X(2058660585)
            // One colour value is shared so the label and arrow always match.
            val linkColor = v1_2.d(4282816511L)
            n5_2.b(
                "查看详情", null, linkColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 390, 0, 131066
            )
            // The arrow is 10 in size, drawn after the label in the same row.
            FontIcon(null, R.string.blt_jiantou_youjiantou, h_2.g(10), linkColor, composer, 3456, 1)
            composer.h0()
            composer.j()
            composer.h0()
            composer.h0()
            if (r_2.c0()) {
                r_2.q0()
            }
        } else {
            composer.r()
        }
    }
}
