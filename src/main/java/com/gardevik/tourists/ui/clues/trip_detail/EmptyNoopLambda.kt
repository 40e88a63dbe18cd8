package com.gardevik.tourists.ui.clues.trip_detail

import kotlin.jvm.internal.Lambda

/**
 * Shared zero-argument callback with no effect, same shape as EmptyActionLambda.
 */
private object EmptyNoopLambda : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
