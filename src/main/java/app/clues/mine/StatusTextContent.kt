package app.clues.mine

import a2.p_2
import a2.r_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import com.gardevik.tourists.entity.HasSellListResp
import l4.h_2
import l4.v_2
import m1.o_2
import q1.n5_2
import w2.t1_2
import w2.v1_2

class StatusTextContent(
    private val item: HasSellListResp.Item,
) : Function2<p_2, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: p_2, changed: Int) {
        // Same skip rule as the other content lambdas: skip only when unchanged and skipping is
        // allowed.
        if (changed and 0xb != 2 || !composer.d()) {
            if (r_2.c0()) {
                r_2.r0(581771075, changed, -1, "com.gardevik.tourists.ui.clues.mine.Item.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MyCluesActivity.kt:472)")
            }
            // The background is clipped to corners of radius 2 before padding, so the padding lies
            // inside the coloured badge.
            val background = androidx.compose.foundation.c_2.c(
                androidx.compose.ui.e_2.a_5,
                v1_2.d(4288256409L),
                o_2.h(h_2.g(2))
            )
            val verticalPadding = h_2.g(1)
            // Horizontal padding is 4 and vertical padding is 1.
            val modifier = k_2.l(background, h_2.g(4), verticalPadding)
            // A null status_str shows as an empty badge instead of failing.
            n5_2.b(
                item.status_str.orEmpty(), modifier, t1_2.b.w(), v_2.m(12), null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056
            )
            if (r_2.c0()) {
                r_2.q0()
            }
        } else {
            composer.r()
        }
    }
}
