package com.gardevik.tourists.ui.clues.trip_detail

import kotlin.jvm.internal.Lambda

/**
 * Stateless single-instance callback taking an Int; invoking it has no effect, so it fits as a
 * default.
 */
private object IntNoopLambda : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(value: Int) {

    }
}
