package com.gardevik.tourists.ui.clues

import androidx.compose.runtime.MutableState as a2_2

// 以给定键和状态中的当前值回调确认
class ConfirmAction(
    private val onConfirm: (String, String) -> Unit,
    private val key: String,
    private val state: a2_2<String>,
) : () -> Unit {
    /**
     * The value is read from state at click time, not when the action is created.
     */
    override fun invoke() {
        onConfirm(key, state.value)
    }
}
