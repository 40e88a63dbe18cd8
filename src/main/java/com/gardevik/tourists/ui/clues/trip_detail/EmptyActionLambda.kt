package com.gardevik.tourists.ui.clues.trip_detail

import kotlin.jvm.internal.Lambda

/**
 * Zero-argument callback that does nothing; one object is shared by every use.
 */
private object EmptyActionLambda : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {

    }
}
