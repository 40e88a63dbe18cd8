@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contracts

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl
import kotlin.internal.InlineOnly

/**
 * The suppressed internal-visibility errors are what allow kotlin.internal annotations like
 * InlineOnly here.
 */
@SinceKotlin("1.3") @ExperimentalContracts @ContractsDsl @InlineOnly public inline fun contracts(builder: ContractBuilder.() -> Unit) {
}
