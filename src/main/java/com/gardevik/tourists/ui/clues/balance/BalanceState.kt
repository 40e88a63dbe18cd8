package com.gardevik.tourists.ui.clues.balance

/**
 * Events sent from the screen to the handler in onCreate.
 */
sealed interface BalanceState {

    data object BalanceIdle : BalanceState

    data object BalanceReady : BalanceState

}
