@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package optional

import h40.m_2
import h40.s_2
import java.util.Optional
import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.WasExperimental

/**
 * Converts this optional value to an [m_2] of one element if the value is present,
 * or to an empty [m_2] otherwise.
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T : Any> Optional<out T>.toFlow(): m_2<T> =
    if (isPresent) s_2.q(get()) else s_2.g()

/**
 * Returns the value if present or the [defaultValue] otherwise.
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public inline fun <T> Optional<out T>.getOrDefault(defaultValue: T): T {
    // defaultValue is evaluated before the call even when a value is present. T may be nullable
    // here, so a null default is allowed.
    return if (isPresent) get() else defaultValue
}

/**
 * Returns the value if present or the result of the [defaultValue] function otherwise.
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public inline fun <T : Any> Optional<out T>.getOrElse(defaultValue: () -> T): T {
    // The lambda runs only when the optional is empty. Because the function is inline, the lambda
    // may return from the enclosing function.
    return if (isPresent) get() else defaultValue()
}

/**
 * Returns the value if present or `null` otherwise.
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T : Any> Optional<T>.getOrNull(): T? = orElse(null)

/**
 * Populates the given [destination] [Collection] with the value if the optional is present.
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T : Any, C : MutableCollection<in T>> Optional<T>.toCollection(destination: C): C {
    // At most one element is added. A set destination that already holds the value does not grow.
    if (isPresent) destination.add(get())
    // The same destination is returned for chaining, unchanged when the optional is empty.
    return destination
}

/**
 * Returns an optional value as a [List] of that value,
 * or an empty list if this optional is empty.
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T : Any> Optional<out T>.toList(): List<T> =
    if (isPresent) listOf(get()) else emptyList()

/**
 * Returns an optional value as a [Set] of that value,
 * or an empty set if this optional is empty.
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T : Any> Optional<out T>.toSet(): Set<T> =
    if (isPresent) setOf(get()) else emptySet()
