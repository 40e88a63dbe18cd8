package com.gardevik.tourists.ui.clues

import a2.p_2
import a2.r_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import f1.e_2
import l4.h_2
import l4.v_2
import m1.o_2
import q1.n5_2
import w2.v1_2

// 提示弹窗中带浅色背景的单条提示文本
class TipTextItem(private val text: String, private val value: Int) :
    (e_2, p_2?, Int) -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun renderTip(it: e_2, composer: p_2?, slotId: Int) {
        // Skips the body and redraws nothing only when the changed bits equal 16 and the composer
        // reports it may skip. Otherwise it emits the text.
        if ((slotId and 0x51) != 16 || !composer!!.d()) {
            // Trace markers are written only while tracing is on. The start here must pair with
            // the end below.
            if (r_2.c0()) {
                r_2.r0(
                    -623079165,
                    slotId,
                    -1,
                    "com.gardevik.tourists.ui.clues.TipsDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CluesFragment.kt:2533)",
                )
            }

            // The text is indented 10 on top, sits on a rounded light background that fills the
            // width, and has 15 horizontal and 5 vertical padding at size 13.
            n5_2.b(
                text,
                k_2.l(
                    n_2.h(
                        androidx.compose.foundation.c_2.c(
                            k_2.o(androidx.compose.ui.e_2.a_5, 0.0f, h_2.g(10f), 0.0f, 0.0f, 13, null),
                            v1_2.d(4294964982L),
                            o_2.h(h_2.g(2f)),
                        ),
                        0.0f,
                        1,
                        null,
                    ),
                    h_2.g(15f),
                    h_2.g(5f),
                ),
                v1_2.d(4287651936L),
                v_2.m(13),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                (value shr 6 and 0xe) or 0xd80,
                0,
                131056,
            )
            // Closes the trace section opened above, under the same condition.
            if (r_2.c0()) {
                r_2.q0()
            }
        } else {
            // The skip path tells the composer to reuse the previous output for this slot.
            composer.r()
        }
    }

    override fun invoke(scope: e_2, composer: p_2?, changed: Int) {
        renderTip(scope, composer, changed)
    }
}
