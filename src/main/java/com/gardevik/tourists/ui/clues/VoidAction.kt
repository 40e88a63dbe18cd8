package com.gardevik.tourists.ui.clues

// 简单的空动作（无副作用）
object VoidAction : () -> Unit {
    /**
     * An empty callback with no effect.
     */
    override fun invoke() {}
}
