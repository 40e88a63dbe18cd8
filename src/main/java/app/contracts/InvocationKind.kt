@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contracts

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

/**
 * Call-count guarantees passed to callsInPlace; UNKNOWN is the builder's default and promises
 * nothing.
 */
@SinceKotlin("1.3") @ExperimentalContracts @ContractsDsl public enum class InvocationKind {
        @ContractsDsl AT_MOST_ONCE,
        @ContractsDsl AT_LEAST_ONCE,
        @ContractsDsl EXACTLY_ONCE,
        @ContractsDsl UNKNOWN;
    }
