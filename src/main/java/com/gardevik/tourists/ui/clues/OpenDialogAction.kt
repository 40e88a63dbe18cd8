package com.gardevik.tourists.ui.clues

import androidx.compose.runtime.MutableState

/**
 * Only ever sets the flag to true; closing is handled elsewhere. Usable directly as a click
 * callback.
 */
class OpenDialogAction(private val flagState: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        setBooleanState(flagState, true)
    }
}
