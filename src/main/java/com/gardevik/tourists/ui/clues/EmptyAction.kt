package com.gardevik.tourists.ui.clues

/**
 * No-op callback for slots that require a click handler.
 */
class EmptyAction : Function0<kotlin.Unit> {
    /**
     * Does nothing when invoked, so callers can pass it wherever a callback is required.
     */
    override fun invoke() {

    }
}
