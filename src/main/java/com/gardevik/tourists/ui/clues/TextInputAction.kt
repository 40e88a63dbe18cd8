package com.gardevik.tourists.ui.clues

import androidx.compose.runtime.MutableState

/**
 * Trims whitespace before handing the text on; the state itself stays untrimmed.
 */
class TextInputAction(private val onInput: (String) -> kotlin.Unit, private val state: MutableState<String>) :
    Function0<kotlin.Unit> {
    override fun invoke() {
        state.value.trim().let(onInput)
    }
}
