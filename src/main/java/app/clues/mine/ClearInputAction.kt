package app.clues.mine

import a2.a2_2

class ClearInputAction(
    private val input: a2_2<String?>,
) : () -> Unit {
    /**
     * Clears the pending id without confirming anything.
     */
    override fun invoke() = setPendingConfirmId(input, null)
}
