package com.gardevik.tourists.ui.clues

// 空动作（无副作用）
object NoOpAction : () -> Unit {
    /**
     * An empty callback with no effect.
     */
    override fun invoke() {}
}
