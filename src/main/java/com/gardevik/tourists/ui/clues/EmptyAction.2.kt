package com.gardevik.tourists.ui.clues

// 无副作用的空动作
class EmptyAction : () -> Unit {
    /**
     * Does nothing when invoked, so callers can pass it wherever a callback is required.
     */
    override fun invoke() {}
}
