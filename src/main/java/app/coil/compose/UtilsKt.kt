package app.coil.compose

import a3.e_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.platform.LocalContext
import coil.request.NullRequestDataException
import ge.b_2.c_2
import kotlin.math.roundToInt
import l3.f_2
import re.g_2
import te.h_2
import v2.m_2

/**
 * Return [data] as is if it already is a [g_2], else build one for it with the current context.
 */
@Composable
@ReadOnlyComposable
internal fun requestOf(data: Any?): g_2 {
    // A value that is already a request is returned unchanged, so its own settings are kept and
    // the context is only read when a new one must be built.
    if (data is g_2) return data
    val context = LocalContext.current
    return g_2.a_2(context)
        .j(data)
        .f()
}

internal val ZeroSize = l4.b_2.b.c(0, 0)

/** Clamp [height] to the height range of the current constraints. */
internal fun Long.clampHeight(height: Float) = height.coerceIn(l4.b_2.q(this).toFloat(), l4.b_2.o(this).toFloat())

/** Clamp [width] to the width range of the current constraints. */
internal fun Long.clampWidth(width: Float) = width.coerceIn(l4.b_2.r(this).toFloat(), l4.b_2.p(this).toFloat())

/** Round both dimensions of the current value to integers and pack them again. */
internal fun Long.toOffset(): Long {
    // roundToInt rounds halves upward and throws on NaN, so (1.5, -2.5) packs as (2, -2).
    val x = m_2.t(this).roundToInt()
    val y = m_2.m(this).roundToInt()
    return l4.r_2.a(x, y)
}

/** Convert the current [f_2] into a [h_2] with a reasonable default. */
@Stable
internal fun f_2.scaleOf(): h_2 {
    // Only these two values map to FIT; every other value, including any added later, gets FILL.
    return if (this == f_2.a.i() || this == f_2.a.k()) {
        h_2.FIT
    } else {
        h_2.FILL
    }
}

/** Return this value if it is finite, else the result of [fallback]. */
inline fun Float.finiteOr(fallback: () -> Float): Float {
    // Both infinities and NaN count as non-finite; fallback runs only in that case.
    return if (isInfinite() || isNaN()) {
        fallback.invoke()
    } else {
        this
    }
}

/** Swap in the given painters for matching states; without any, use the default transform. */
@Stable
internal fun transformOf(
    placeholder: e_2?,
    error: e_2?,
    fallback: e_2?,
): (c_2) -> c_2 {
    // With no painter, the lambda would return every state unchanged, so the shared default is
    // returned instead of a new closure.
    if (placeholder == null && error == null && fallback == null) return ge.b_2.w.a()
    return {
        when (it) {
            is c_2.c_3 -> placeholder?.let { t -> it.c(t) } ?: it
            is c_2.b_3 -> when (it.f().e()) {
                is NullRequestDataException -> fallback?.let { t -> c_2.b_3.e(it, t, null, 2, null) } ?: it
                else -> error?.let { t -> c_2.b_3.e(it, t, null, 2, null) } ?: it
            }
            else -> it
        }
    }
}

/** Combine the per-state callbacks into one, or return null if none is set. */
@Stable
internal fun combineListeners(
    onLoading: ((c_2.c_3) -> Unit)?,
    onSuccess: ((c_2.d_2) -> Unit)?,
    onError: ((c_2.b_3) -> Unit)?,
): ((c_2) -> Unit)? {
    // Returning null when no callback is set lets callers skip dispatch entirely.
    return if (onLoading != null || onSuccess != null || onError != null) {
        {
            when (it) {
                is c_2.c_3 -> onLoading?.invoke(it)
                is c_2.d_2 -> onSuccess?.invoke(it)
                is c_2.b_3 -> onError?.invoke(it)
                is c_2.a_2 -> {}
            }
        }
    } else {
        null
    }
}
