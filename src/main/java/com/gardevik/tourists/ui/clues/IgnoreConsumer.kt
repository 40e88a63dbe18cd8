package com.gardevik.tourists.ui.clues

// 忽略输入并无任何操作的消费者
object IgnoreConsumer : (ClueIntent) -> Unit {
    /**
     * Drops every intent, whatever its value.
     */
    fun accept(value: ClueIntent) {}

    /**
     * Forwards to accept, which ignores the intent.
     */
    override fun invoke(intent: ClueIntent) { accept(intent) }
}
