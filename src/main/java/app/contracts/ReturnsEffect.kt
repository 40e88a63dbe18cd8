@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contracts

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

/**
 * Effect from returns() or returns(value); sealed, so implementations stay in this package.
 */
@SinceKotlin("1.3") @ExperimentalContracts @ContractsDsl public sealed interface ReturnsEffect : ImpliesEffect
