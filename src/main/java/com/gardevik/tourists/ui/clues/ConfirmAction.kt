package com.gardevik.tourists.ui.clues

import androidx.compose.runtime.MutableState

// 以给定键和状态中的当前值回调确认
class ConfirmAction(
    private val onConfirm: (String, String) -> Unit,
    private val key: String,
    private val state: MutableState<String>,
) : () -> Unit {
    /**
     * The value is read from state at click time, not when the action is created.
     */
    override fun invoke() {
        onConfirm(key, state.value)
    }
}
