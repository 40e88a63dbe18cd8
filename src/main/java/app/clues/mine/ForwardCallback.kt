package app.clues.mine

class ForwardCallback(
    private val onRecharge: () -> Unit,
) : () -> Unit {
    /**
     * This callback only forwards to onRecharge.
     */
    override fun invoke() {
        onRecharge()
    }
}
