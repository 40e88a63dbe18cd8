package app.view.host

import android.view.View

/**
 * findView with its id named (`findView(this, viewId = ...)`): Kotlin takes named arguments only
 * on Kotlin declarations, so this form is declared here; it is ViewFinder.findView.
 */
fun <T : View?> ViewFinder.findView(finder: ViewFinder, viewId: Int): T = findView(finder, viewId)
