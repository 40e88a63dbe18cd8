package app.clues.mine

import a2.a2_2

class SubmitAndClearAction(
    private val vm: SellListViewModel,
    private val input: a2_2<String?>,
) : () -> Unit {
    override fun invoke() {
        // The id is read before it is cleared, so the value passed on is the one that was pending.
        val id = getPendingConfirmId(input)
        setPendingConfirmId(input, null)
        // A null id is sent as an empty string.
        vm.confirmHandled(id.orEmpty())
    }
}
