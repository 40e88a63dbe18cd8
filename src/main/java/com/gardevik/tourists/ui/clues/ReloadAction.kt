package com.gardevik.tourists.ui.clues

class ReloadAction(private val onIntent: (com.gardevik.tourists.ui.clues.ClueIntent) -> kotlin.Unit) :
    Function0<kotlin.Unit> {
    override fun invoke() {
        // Sends CloseIntent, not a dedicated reload intent.
        onIntent(com.gardevik.tourists.ui.clues.ClueIntent.CloseIntent)
    }
}
