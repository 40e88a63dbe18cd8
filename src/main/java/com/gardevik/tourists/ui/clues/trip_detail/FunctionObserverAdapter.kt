package com.gardevik.tourists.ui.clues.trip_detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Kotlin function to a LiveData observer, comparing by the wrapped function. */
private class FunctionObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) = function(value)

    /**
     * Equality and hashing both go through the wrapped function, so two adapters around one
     * function count as one observer.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any observer that is also a FunctionAdapter, not only this class.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()

}
