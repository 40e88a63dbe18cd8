package com.gardevik.tourists.ui.clues.trip_detail

import kotlin.jvm.internal.Lambda

/**
 * Single shared instance that ignores the TripDetailState it receives, usable where a state
 * callback is required.
 */
private object StateNoopLambda : Lambda<Unit>(1), (TripDetailState) -> Unit {
    override fun invoke(it: TripDetailState) {

    }
}
