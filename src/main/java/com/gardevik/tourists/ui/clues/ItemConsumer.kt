package com.gardevik.tourists.ui.clues

// 忽略ClueIntent的空消费者
object ItemConsumer : (ClueIntent) -> Unit {
    /**
     * Drops every intent, whatever its value.
     */
    fun accept(value: ClueIntent) {}

    /**
     * Forwards to accept, which ignores the intent.
     */
    override fun invoke(intent: ClueIntent) { accept(intent) }
}
