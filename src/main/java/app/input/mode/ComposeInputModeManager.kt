package app.input.mode

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * Starts in the given mode and hands every change request to onRequestInputModeChange.
 */
class ComposeInputModeManager(inputMode: InputMode, onRequestInputModeChange: (InputMode) -> Boolean) : InputModeHandler {
   private val onRequestInputModeChange: (InputMode) -> Boolean

   /**
    * Compose snapshot state, so composables reading currentInputMode recompose when it changes.
    */
   private val inputModeState: MutableState<InputMode>

   override val currentInputMode: InputMode
      get() {
         return this.inputModeState.value
      }

   init {
      this.onRequestInputModeChange = onRequestInputModeChange
      this.inputModeState = mutableStateOf(inputMode)
   }

   /**
    * Changes the stored mode without asking the callback; this is the only path that updates the
    * state.
    */
   fun setInputMode(inputMode: InputMode) {
      this.inputModeState.value = inputMode
   }

   @ExperimentalComposeUiApi
   override fun requestInputMode(inputMode: InputMode): Boolean {
      return this.onRequestInputModeChange.invoke(inputMode)
   }
}
