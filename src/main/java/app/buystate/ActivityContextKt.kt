package app.buystate

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 *  @className: ActivityContextKt
 */

fun Context.getActivity(): Activity? = this.findActivity()

// Unwraps ContextWrapper layers until the hosting Activity is reached
fun Context.findActivity(): Activity? {
    var current = this
    while (current is ContextWrapper) {
        // The Activity test comes first because an Activity is itself a ContextWrapper.
        if (current is Activity) return current
        current = current.baseContext
    }
    // Reached for an application or other non-wrapper base context, so callers must handle null.
    return null
}
