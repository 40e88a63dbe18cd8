package app.clues.mine

class RechargeCallback(
    private val onRecharge: () -> Unit,
) : () -> Unit {
    /**
     * This callback only forwards to onRecharge and starts no payment itself.
     */
    override fun invoke() = onRecharge()
}
