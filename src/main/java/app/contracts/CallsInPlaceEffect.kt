@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contracts

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

/**
 * Effect produced by callsInPlace; sealed, so implementations stay within this package and module.
 */
@SinceKotlin("1.3") @ExperimentalContracts @ContractsDsl public sealed interface CallsInPlaceEffect : Effect
