@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contracts

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

@SinceKotlin("1.3") @ExperimentalContracts @ContractsDsl public sealed interface ContractBuilder {
        /**
         * kind defaults to UNKNOWN, which promises nothing about how many times the lambda is
         * invoked.
         */
        @ContractsDsl public fun <R> callsInPlace(lambda: Function<R>, kind: InvocationKind = InvocationKind.UNKNOWN): CallsInPlaceEffect

        @ContractsDsl public fun returns(): ReturnsEffect

        @ContractsDsl public fun returns(value: Any?): ReturnsEffect

        @ContractsDsl public fun returnsNotNull(): ReturnsNotNullEffect
    }
