@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contracts

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

/**
 * Root of the effect types; being sealed, implementations must sit in this package and module.
 */
@SinceKotlin("1.3") @ExperimentalContracts @ContractsDsl public sealed interface Effect
