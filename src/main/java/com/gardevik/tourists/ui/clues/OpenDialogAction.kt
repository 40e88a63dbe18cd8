package com.gardevik.tourists.ui.clues

import androidx.compose.runtime.MutableState as a2_2

/**
 * Only ever sets the flag to true; closing is handled elsewhere. Usable directly as a click
 * callback.
 */
class OpenDialogAction(private val flagState: a2_2<Boolean>): () -> Unit {
    override fun invoke() {
        setBooleanState(flagState, true)
    }
}
