package com.gardevik.tourists.ui.clues

import androidx.compose.runtime.MutableIntState

/**
 * Closing the dialog means writing 0 to the shared state that selects which dialog is showing.
 */
class CloseDialogAction(private val state: MutableIntState) : Function0<kotlin.Unit> {
    override fun invoke() {
        state.intValue = 0
    }
}
