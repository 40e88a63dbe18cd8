package app.clues.mine

import androidx.compose.runtime.MutableState

class SubmitAndClearAction(
    private val vm: SellListViewModel,
    private val input: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // The id is read before it is cleared, so the value passed on is the one that was pending.
        val id = input.value
        input.value = null
        // A null id is sent as an empty string.
        vm.confirmHandled(id.orEmpty())
    }
}
