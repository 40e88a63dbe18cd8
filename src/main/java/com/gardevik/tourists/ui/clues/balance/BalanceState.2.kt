package com.gardevik.tourists.ui.clues.balance

/**
 * Closed set of balance states, so a when over them can be exhaustive.
 */
sealed class BalanceState {
    object BalanceIdle : BalanceState()

    object BalanceReady : BalanceState()
}
