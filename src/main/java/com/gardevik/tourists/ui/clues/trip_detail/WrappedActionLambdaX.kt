package com.gardevik.tourists.ui.clues.trip_detail

import kotlin.jvm.internal.Lambda

/**
 * Forwards each invocation to the wrapped action, once per call.
 */
private class WrappedActionLambdaX(private val action: () -> Unit) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        action()
    }
}
