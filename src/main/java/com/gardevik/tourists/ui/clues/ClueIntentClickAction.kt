package com.gardevik.tourists.ui.clues

// 点击时向上分发固定的 ClueIntent
class ClueIntentClickAction(private val onIntent: (ClueIntent) -> Unit) : () -> Unit {
    /**
     * Every click sends the same ButtonClicked intent.
     */
    override fun invoke() {
        onIntent(ClueIntent.ButtonClicked)
    }
}
