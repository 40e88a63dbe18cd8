package com.gardevik.tourists.ui.clues.trip_detail

import kotlin.jvm.internal.Lambda

/**
 * Two-argument callback ignoring both values; the String may be null.
 */
private object IntStringNoopLambda : Lambda<Unit>(2), (Int, String?) -> Unit {
    override fun invoke(first: Int, second: String?) {}
}
