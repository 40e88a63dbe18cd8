package com.gardevik.tourists.ui.clues

// 忽略两参无任何操作的消费者
object IgnoreTwoArgs : (String, String) -> Unit {
    /**
     * Both strings are ignored.
     */
    fun accept(anonymousParameter0: String, anonymousParameter1: String) {}

    /**
     * Forwards to accept, which ignores both values.
     */
    override fun invoke(first: String, second: String) {
        accept(first, second)
    }
}
