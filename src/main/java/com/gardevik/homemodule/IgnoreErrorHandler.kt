package com.gardevik.homemodule

/**
 * Error callback that deliberately discards every throwable, including null.
 */
object IgnoreErrorHandler : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {

    }
}
