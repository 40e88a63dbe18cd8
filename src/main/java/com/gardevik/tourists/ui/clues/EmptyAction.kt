package com.gardevik.tourists.ui.clues

/**
 * No-op callback for slots that require a click handler.
 */
class EmptyAction : Function0<kotlin.Unit> {
    override fun invoke() {

    }
}
