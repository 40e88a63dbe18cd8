@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contracts

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

/**
 * Effect produced by implies, pairing a returns effect with the condition it guarantees.
 */
@SinceKotlin("1.3") @ExperimentalContracts @ContractsDsl public sealed interface ConditionalEffect : Effect
