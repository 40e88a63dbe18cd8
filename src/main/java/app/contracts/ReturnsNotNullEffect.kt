@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contracts

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

/**
 * Effect from returnsNotNull(); implies can attach a condition to a non-null result.
 */
@SinceKotlin("1.3") @ExperimentalContracts @ContractsDsl public sealed interface ReturnsNotNullEffect : ImpliesEffect
