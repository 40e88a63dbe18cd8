package com.gardevik.tourists.ui.clues

import a2.d3_2
import a2.f_2
import a2.p_2
import a2.r4_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composable
import d1.s1_2
import f1.e_2
import l3.c0_2
import l4.h_2
import m1.o_2
import q1.n5_2
import w2.v1_2

// 一行：圆形序号徽标 + 对应文本
class IndexedItemContent(private val items: List<String>) :
    (e_2, Int, p_2?, Int) -> Unit {
    @Composable
    fun renderIndexedItem(item: e_2, index: Int, composer: p_2?, slotId: Int) {
        var mask = slotId
        // If the caller gave no change info for the scope, ask the composer whether it changed. 4
        // means changed and 2 means unchanged.
        if ((slotId and 14) == 0) {
            mask = mask or if (composer!!.y(item)) 4 else 2
        }
        // Same for the index: 32 means changed and 16 means unchanged.
        if ((slotId and 112) == 0) {
            mask = mask or if (composer!!.D(index)) 32 else 16
        }
        // The row is skipped only when neither input changed and the composer permits skipping.
        // Otherwise it is rebuilt.
        if ((mask and 731) != 146 || !composer!!.d()) {
            if (a2.r_2.c0()) {
                a2.r_2.r0(
                    -1091073711,
                    mask,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)",
                )
            }

            // An index outside items throws here, before any group is opened.
            val text = items[index]
            // Keeps only the scope and index change bits for the trailing text's flags.
            val mask1 = (mask and 14) or (mask and 112)
            val modifierBase = androidx.compose.ui.e_2.a_5
            val spacing = 10f
            // Only the top padding is set. Flag 13 leaves the other three sides at their defaults.
            val rowModifier = k_2.o(modifierBase, 0.0f, h_2.g(spacing), 0.0f, 0.0f, 13, null)
            // Opens the row group. It must be closed by the matching h0 and j calls further down,
            // in reverse order.
            composer!!.X(693286680)
            val arrangement = androidx.compose.foundation.layout.c_2.a.p()
            val alignments = r2.c_2.a
            val rowPolicy = l_2.d(arrangement, alignments.w(), composer, 0)
            composer.X(-1323940314)
            val rowKey = a2.l_2.j(composer, 0)
            val rowLocals = composer.h()
            val node = n3.h_2.E4
            val rowFactory = node.a()
            val rowContent = c0_2.g(rowModifier)
            // Node emission requires the expected applier type. Otherwise the helper is invoked
            // before continuing.
            if (composer.L() !is f_2) {
                a2.l_2.n()
            }
            composer.n()
            // When inserting, the row node is created from the factory. Otherwise the existing
            // node is reused.
            if (composer.I()) {
                composer.l(rowFactory)
            } else {
                composer.i()
            }

            val rowUpdater = r4_2.b(composer)
            // Measure policy and composition locals are written into the node on every pass.
            r4_2.j(rowUpdater, rowPolicy, node.f())
            r4_2.j(rowUpdater, rowLocals, node.h())
            val rowKeySetter = node.b()
            // The key is written only on insert or when it differs from the stored one, which
            // avoids redundant updates.
            if (rowUpdater.I() || rowUpdater.Y() != rowKey) {
                rowUpdater.R(rowKey)
                rowUpdater.k(rowKey, rowKeySetter)
            }
            rowContent.L0(d3_2.a(d3_2.b(composer)), composer, 0)
            composer.X(2058660585)
            val rowScope = s1_2.a
            // An 18-size circle, with 50 percent rounded corners, on a colored background that
            // holds the number.
            val badgeModifier = n_2.w(
                androidx.compose.foundation.c_2.c(modifierBase, v1_2.d(4294957015L), o_2.c(50)),
                h_2.g(18f),
            )
            val center = alignments.i()
            composer.X(733328855)
            // The box centers its content. Flag 6 marks the alignment argument as static.
            val boxPolicy = d1.k_2.k(center, false, composer, 6)
            composer.X(-1323940314)
            val boxKey = a2.l_2.j(composer, 0)
            val boxLocals = composer.h()
            val boxFactory = node.a()
            val boxContent = c0_2.g(badgeModifier)
            // Same applier check and create-or-reuse sequence as the row, now for the badge box.
            if (composer.L() !is f_2) {
                a2.l_2.n()
            }
            composer.n()
            if (composer.I()) {
                composer.l(boxFactory)
            } else {
                composer.i()
            }

            val boxUpdater = r4_2.b(composer)
            r4_2.j(boxUpdater, boxPolicy, node.f())
            r4_2.j(boxUpdater, boxLocals, node.h())
            val boxKeySetter = node.b()
            if (boxUpdater.I() || boxUpdater.Y() != boxKey) {
                boxUpdater.R(boxKey)
                boxUpdater.k(boxKey, boxKeySetter)
            }
            boxContent.L0(d3_2.a(d3_2.b(composer)), composer, 0)
            composer.X(2058660585)
            val boxScope = androidx.compose.foundation.layout.e_2.a
            // The badge shows a 1-based number, so index 0 displays "1".
            n5_2.b(
                (index + 1).toString(),
                null,
                v1_2.d(4281545523L),
                0L,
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
                384,
                0,
                131066,
            )
            // Closes the box groups opened above, in reverse order, before the text is placed
            // beside the badge.
            composer.h0()
            composer.j()
            composer.h0()
            composer.h0()
            // Start padding equals the row spacing so the text sits 10 from the badge. Flag 14
            // leaves the other sides at their defaults.
            n5_2.b(
                text,
                k_2.o(modifierBase, h_2.g(spacing), 0.0f, 0.0f, 0.0f, 14, null),
                v1_2.d(4281545523L),
                0L,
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
                (mask1 shr 6 and 0xe) or 0x1b0,
                0,
                131064,
            )
            // Closes the row groups, matching the X calls made when the row was opened.
            composer.h0()
            composer.j()
            composer.h0()
            composer.h0()
            if (a2.r_2.c0()) {
                a2.r_2.q0()
            }
        } else {
            // The skip path reuses the previous output.
            composer.r()
        }
    }

    override fun invoke(
        scope: e_2,
        index: Int,
        composer: p_2?,
        changed: Int,
    ) {
        renderIndexedItem(scope, index, composer, changed)
    }
}
