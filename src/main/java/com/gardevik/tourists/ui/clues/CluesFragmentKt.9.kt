package com.gardevik.tourists.ui.clues

import a2.a2_2
import a2.d3_2
import a2.f_2
import a2.r4_2
import a2.r_2
import a2.s2_2

import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.e_2
import com.gardevik.tourists.entity.SellListResp
import d1.r1_2
import d1.y1_2

import l3.c0_2

import l4.h_2
import l4.v_2

import m1.o_2

import m10.l0_2

import q00.w_2
import q1.n5_2

import w2.i1_2
import w2.t1_2
import w2.v1_2

fun setBooleanState(state: a2_2<Boolean>, value: Boolean) {
    state.setValue(value)
}

// Buy button: a colored column with the amount and charge texts, plus an optional gradient tag badge.
@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
fun BuyButton(rowScope: r1_2, button: SellListResp.Button, onClick: () -> Unit, composer: a2.p_2, changed: Int) {
    var dirty = changed
    val currentComposer = composer.K(-646545623)
    // Each parameter owns a 3-bit slot in changed: rowScope in bits 0-2, button in 3-5, onClick in
    // 6-8. A zero slot means the caller gave no stability info, so it is compared here and
    // 4/32/256 (changed) or 2/16/128 (same) is recorded.
    if (changed and 0xe == 0) {
        dirty = (if (currentComposer.y(rowScope)) 4 else 2) or changed
    }
    if (changed and 0b1110000 == 0) {
        dirty = dirty or (if (currentComposer.y(button)) 32 else 16)
    }
    if (changed and 0b1110000000 == 0) {
        dirty = dirty or (if (currentComposer.a0(onClick)) 256 else 128)
    }
    // Skip the whole body only when every parameter's changed bits say "same" (0x2db masks the
    // three 3-bit slots, 146 = 0b10010010 means each is "unchanged") and the composer allows
    // skipping; otherwise emit the UI again.
    if (dirty and 0x2db == 146 && currentComposer.d()) {
        currentComposer.r()
    } else {
        if (r_2.c0()) {
            r_2.r0(-646545623, changed, -1, "com.gardevik.tourists.ui.clues.BuyButton (CluesFragment.kt:2063)")
        }
        val companion = e_2.a_5
        val weightModifier = d1.q1_2.a(rowScope, companion, 1.0f, false, 2, null)
        currentComposer.X(733328855)
        val alignments = r2.c_2.a
        val boxMeasurePolicy = d1.k_2.k(alignments.C(), false, currentComposer, 0)
        currentComposer.X(-1323940314)
        val boxKeyHash = a2.l_2.j(currentComposer, 0)
        val boxLocalMap = currentComposer.h()
        val uiNode = n3.h_2.E4
        val boxConstructor = uiNode.a()
        val boxContent = c0_2.g(weightModifier)
        // Emitting layout nodes only works under a composer whose applier is of type f_2; any
        // other applier is rejected through a2.l_2.n() before a node is created.
        if (currentComposer.L() !is f_2) {
            a2.l_2.n()
        }
        currentComposer.n()
        // While inserting, a fresh node is built from the constructor; on recomposition the
        // existing node is reused.
        if (currentComposer.I()) {
            currentComposer.l(boxConstructor)
        } else {
            currentComposer.i()
        }
        val boxUpdater = r4_2.b(currentComposer)
        r4_2.j(boxUpdater, boxMeasurePolicy, uiNode.f())
        r4_2.j(boxUpdater, boxLocalMap, uiNode.h())
        val boxHashSetter = uiNode.b()
        // The compound key hash is written to the node only for a new node or when it has changed,
        // to avoid a redundant update each pass.
        if (boxUpdater.I() || !l0_2.g(boxUpdater.Y(), boxKeyHash)) {
            boxUpdater.R(boxKeyHash)
            boxUpdater.k(boxKeyHash, boxHashSetter)
        }
        boxContent.L0(d3_2.a(d3_2.b(currentComposer)), currentComposer, 0)
        currentComposer.X(2058660585)
        val boxScope = androidx.compose.foundation.layout.e_2.a
        currentComposer.X(-483455358)
        val arrangement = androidx.compose.foundation.layout.c_2.a
        val columnMeasurePolicy = androidx.compose.foundation.layout.f_2.b(arrangement.r(), alignments.u(), currentComposer, 0)
        currentComposer.X(-1323940314)
        val columnKeyHash = a2.l_2.j(currentComposer, 0)
        val columnLocalMap = currentComposer.h()
        val columnConstructor = uiNode.a()
        val columnContent = c0_2.g(companion)
        if (currentComposer.L() !is f_2) {
            a2.l_2.n()
        }
        currentComposer.n()
        if (currentComposer.I()) {
            currentComposer.l(columnConstructor)
        } else {
            currentComposer.i()
        }
        val columnUpdater = r4_2.b(currentComposer)
        r4_2.j(columnUpdater, columnMeasurePolicy, uiNode.f())
        r4_2.j(columnUpdater, columnLocalMap, uiNode.h())
        val columnHashSetter = uiNode.b()
        if (columnUpdater.I() || !l0_2.g(columnUpdater.Y(), columnKeyHash)) {
            columnUpdater.R(columnKeyHash)
            columnUpdater.k(columnKeyHash, columnHashSetter)
        }
        columnContent.L0(d3_2.a(d3_2.b(currentComposer)), currentComposer, 0)
        currentComposer.X(2058660585)
        val columnScope = d1.r_2.a
        y1_2.a(n_2.i(companion, h_2.g(20f)), currentComposer, 6)
        val clickableModifier = androidx.compose.ui.c_2.j(companion, null, { composedModifier: e_2, innerComposer: a2.p_2, changedFlags: Int ->
            innerComposer.X(1124062861)
            if (r_2.c0()) {
                r_2.r0(1124062861, changedFlags, -1, "com.gardevik.base.widget.noRippleClickable.<anonymous> (Ex.kt:8)")
            }
            innerComposer.X(-492369756)
            // The remembered value is created once, the first time the slot holds the empty
            // marker, and is then reused so click interaction state survives recomposition.
            var remembered = innerComposer.Y()
            if (remembered == a2.p_2.a.a()) {
                remembered = b1.i_2.a()
                innerComposer.R(remembered)
            }
            innerComposer.h0()
            val clicked = androidx.compose.foundation.e_2.c(composedModifier, remembered as b1.j_2, null, false, null, null, InvokeCallbackAction(onClick), 28, null)
            if (r_2.c0()) {
                r_2.q0()
            }
            innerComposer.h0()
            clicked
        }, 1, null)
        val bg_color = button.getBg_color()
        var parsedColor: t1_2? = null
        val background: Long
        // bg_color is used only when it is non-null and parseColor accepts it; null or an
        // unparsable string falls back to the fixed default background.
        if (bg_color != null && parseColor(bg_color).also { parsedColor = it } != null) {
            background = parsedColor!!.M()
        } else {
            background = v1_2.d(4294914867L)
        }
        val cornerRadius = 4f
        // Background with 4dp rounded corners, full width, height 52dp; the click handler sits
        // inside the background, so the whole colored area responds.
        val buttonModifier = n_2.i(n_2.h(androidx.compose.foundation.c_2.c(clickableModifier, background, o_2.h(h_2.g(cornerRadius))), 0.0f, 1, null), h_2.g(52f))
        val horizontalAlignment = alignments.m()
        val verticalArrangement = arrangement.f()
        currentComposer.X(-483455358)
        val innerMeasurePolicy = androidx.compose.foundation.layout.f_2.b(verticalArrangement, horizontalAlignment, currentComposer, 54)
        currentComposer.X(-1323940314)
        val innerKeyHash = a2.l_2.j(currentComposer, 0)
        val innerLocalMap = currentComposer.h()
        val innerConstructor = uiNode.a()
        val innerContent = c0_2.g(buttonModifier)
        if (currentComposer.L() !is f_2) {
            a2.l_2.n()
        }
        currentComposer.n()
        if (currentComposer.I()) {
            currentComposer.l(innerConstructor)
        } else {
            currentComposer.i()
        }
        val innerUpdater = r4_2.b(currentComposer)
        r4_2.j(innerUpdater, innerMeasurePolicy, uiNode.f())
        r4_2.j(innerUpdater, innerLocalMap, uiNode.h())
        val innerHashSetter = uiNode.b()
        if (innerUpdater.I() || !l0_2.g(innerUpdater.Y(), innerKeyHash)) {
            innerUpdater.R(innerKeyHash)
            innerUpdater.k(innerKeyHash, innerHashSetter)
        }
        innerContent.L0(d3_2.a(d3_2.b(currentComposer)), currentComposer, 0)
        currentComposer.X(2058660585)
        val amount_desc = button.getAmount_desc()
        // A missing amount_desc shows as empty text rather than hiding the row, so the column
        // layout stays the same.
        val amountText: String = amount_desc ?: ""
        val colorCompanion = t1_2.b
        n5_2.b(amountText, null, colorCompanion.w(), v_2.m(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer, 3456, 0, 131058)
        val charge_desc = button.getCharge_desc()
        n5_2.b(charge_desc ?: "", null, t1_2.w(colorCompanion.w(), 0.8f, 0.0f, 0.0f, 0.0f, 14, null), v_2.m(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer, 3456, 0, 131058)
        // These end calls must mirror the start calls above, in reverse order: text column, button
        // column, outer column, and so on. A mismatch corrupts the slot table.
        currentComposer.h0()
        currentComposer.j()
        currentComposer.h0()
        currentComposer.h0()
        currentComposer.h0()
        currentComposer.j()
        currentComposer.h0()
        currentComposer.h0()
        currentComposer.X(907072255)
        val tag = button.getTag()
        // The badge is drawn only for a non-null, non-empty tag; the group around it is still
        // opened and closed either way, so the slot structure does not depend on the tag.
        if (!(tag == null || tag.length == 0)) {
            // Badge: 15dp start offset, pulled up by the corner radius, horizontal gradient of two
            // fixed colors, rounded top corners only, aligned in the box, padded 6dp by 1dp.
            val tagModifier = k_2.l(boxScope.f(androidx.compose.foundation.c_2.b(j_2.f(k_2.o(companion, h_2.g(15f), 0.0f, 0.0f, 0.0f, 14, null), 0.0f, h_2.g(cornerRadius), 1, null), i1_2.a_2.c(i1_2.b, w_2.L(*arrayOf(t1_2.n(v1_2.d(4286533398L)), t1_2.n(v1_2.d(4283701272L)))), 0.0f, 0.0f, 0, 14, null), o_2.j(h_2.g(cornerRadius), h_2.g(cornerRadius), 0.0f, 0.0f, 12, null), 0.0f, 4, null), alignments.A()), h_2.g(6f), h_2.g(1f))
            val tag1 = button.getTag()
            val tagFontSize = v_2.m(11)
            n5_2.b(tag1, tagModifier, colorCompanion.w(), tagFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer, 3456, 0, 131056)
        }
        currentComposer.h0()
        currentComposer.h0()
        currentComposer.j()
        currentComposer.h0()
        currentComposer.h0()
        if (r_2.c0()) {
            r_2.q0()
        }
    }
    // Register a restart lambda so this call can be recomposed alone; bit 1 is forced into changed
    // so the restart is flagged as forced.
    val updateScope = currentComposer.M()
    if (updateScope != null) {
        updateScope.a { innerComposer, _ ->
            renderButtonAction(rowScope, button, onClick, innerComposer, s2_2.a(changed or 1))
        }
    }
}
