package app.clues.mine

import androidx.compose.runtime.MutableState

class ClearInputAction(
    private val input: MutableState<String?>,
) : () -> Unit {
    /**
     * Clears the pending id without confirming anything.
     */
    override fun invoke() {
        input.value = null
    }
}
