@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contracts

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

@SinceKotlin("1.3") @ExperimentalContracts @ContractsDsl public sealed interface ImpliesEffect : Effect {
        /**
         * Infix, so it reads as returns(value) implies (condition) inside a builder block.
         */
        @ExperimentalContracts @ContractsDsl public infix fun implies(booleanExpression: Boolean): ConditionalEffect
    }
