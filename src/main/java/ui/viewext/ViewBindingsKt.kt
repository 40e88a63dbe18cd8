package ui.viewext

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.user.R

/**
 * The cast to ViewFinder throws ClassCastException when the Activity does not implement
 * ViewFinder, so only call this from hosts that do.
 */
inline fun Activity.divider(): View {
    return with(this as ViewFinder) { findView(R.id.divider) }
}

/**
 * Same cast rule as the Activity form: the Fragment itself must implement ViewFinder, not just its
 * host Activity.
 */
inline fun Fragment.divider(): View {
    return with(this as ViewFinder) { findView(R.id.divider) }
}

/**
 * The declared return type fixes what findView must produce; if the layout puts a different view
 * type under this id, the call fails at runtime.
 */
inline fun Activity.iv_right_arrow(): ImageView {
    return with(this as ViewFinder) { findView(R.id.iv_right_arrow) }
}

inline fun Fragment.iv_right_arrow(): ImageView {
    return with(this as ViewFinder) { findView(R.id.iv_right_arrow) }
}

/**
 * Every accessor here resolves the id at each call and caches nothing, so hold the result in a
 * local when it is used repeatedly.
 */
inline fun Activity.tv_permission_content(): TextView {
    return with(this as ViewFinder) { findView(R.id.tv_permission_content) }
}

inline fun Fragment.tv_permission_content(): TextView {
    return with(this as ViewFinder) { findView(R.id.tv_permission_content) }
}

inline fun Activity.tv_permission_rule(): TextView {
    return with(this as ViewFinder) { findView(R.id.tv_permission_rule) }
}

inline fun Fragment.tv_permission_rule(): TextView {
    return with(this as ViewFinder) { findView(R.id.tv_permission_rule) }
}

inline fun Activity.tv_see_permission(): TextView {
    return with(this as ViewFinder) { findView(R.id.tv_see_permission) }
}

inline fun Fragment.tv_see_permission(): TextView {
    return with(this as ViewFinder) { findView(R.id.tv_see_permission) }
}

inline fun Activity.tv_to_setting(): TextView {
    return with(this as ViewFinder) { findView(R.id.tv_to_setting) }
}

inline fun Fragment.tv_to_setting(): TextView {
    return with(this as ViewFinder) { findView(R.id.tv_to_setting) }
}

/**
 * Receivers that are already a ViewFinder skip the cast, so this form cannot fail on the receiver
 * type.
 */
inline fun ViewFinder.divider(): View {
    return findView(R.id.divider)
}

inline fun ViewFinder.iv_right_arrow(): ImageView {
    return findView(R.id.iv_right_arrow)
}

inline fun ViewFinder.tv_permission_content(): TextView {
    return findView(R.id.tv_permission_content)
}

inline fun ViewFinder.tv_permission_rule(): TextView {
    return findView(R.id.tv_permission_rule)
}

inline fun ViewFinder.tv_see_permission(): TextView {
    return findView(R.id.tv_see_permission)
}

inline fun ViewFinder.tv_to_setting(): TextView {
    return findView(R.id.tv_to_setting)
}
