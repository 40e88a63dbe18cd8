package com.gardevik.tourists.ui.clues

class InvokeCallbackAction(private val callback: () -> kotlin.Unit) : Function0<kotlin.Unit> {
    override fun invoke() {
        // Wraps an arbitrary lambda as a Function0 instance.
        callback()
    }
}
