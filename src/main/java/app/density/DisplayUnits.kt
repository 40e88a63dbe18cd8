package app.density

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * Taken from the system Resources once, when the file is first loaded, not from any Activity
 * context.
 */
@JvmField
val metrics: DisplayMetrics = Resources.getSystem().displayMetrics

/**
 * Copied once at load, so later changes to metrics.density are not seen here.
 */
@JvmField
val density: Float = metrics.density

/**
 * Scales by density; with density 2.0, 16f.dp() returns 32f.
 */
fun Float.dp(): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, metrics)
}

fun Int.dp(): Float {
    return this.toFloat().dp()
}

// Multiplies the value by the screen density.
fun Float.dpToPx(): Float {
    return this * density
}

fun Int.dpToPx(): Float {
    return this.toFloat().dpToPx()
}

fun Float.sp(): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, metrics)
}

fun Int.sp(): Float {
    return this.toFloat().sp()
}

/**
 * The conversions as callers name them: dpToPx and floatDpToPx scale dp up to pixels (as dp()
 * does), spToPx scales sp (as sp() does).
 */
object DisplayUnits {
    @JvmStatic
    fun dpToPx(value: Number): Float = value.toFloat().dp()

    @JvmStatic
    fun floatDpToPx(value: Float): Float = value.dp()

    @JvmStatic
    fun spToPx(value: Number): Float = value.toFloat().sp()
}
