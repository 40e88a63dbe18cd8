package com.gardevik.tourists.ui.clues

import a2.a2_2

/**
 * Only ever sets the flag to true; closing is handled elsewhere. Usable directly as a click
 * callback.
 */
class OpenDialogAction(private val flagState: a2_2): () -> Unit {
    override fun invoke() {
        setFlagState(flagState, true)
    }
}
