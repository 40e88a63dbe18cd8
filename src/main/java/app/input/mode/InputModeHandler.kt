package app.input.mode

import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * Read access reports the current mode; a mode change is only requested, never forced.
 */
interface InputModeHandler {
   val currentInputMode: InputMode

   /**
    * The return value reports whether the handler accepted the request.
    */
   @ExperimentalComposeUiApi
   fun requestInputMode(inputMode: InputMode): Boolean
}
