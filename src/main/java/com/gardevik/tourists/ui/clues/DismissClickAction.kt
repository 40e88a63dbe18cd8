package com.gardevik.tourists.ui.clues

/**
 * On click, asks to scroll back to the top.
 */
internal class DismissClickAction(private val onIntent: (ClueIntent) -> Unit) : () -> Unit {
    override fun invoke() = onClick()

    private fun onClick() {
        onIntent(ClueIntent.DismissIntent)
    }
}
