package app.clues.mine

import android.content.Context
import app.buystate.findActivity

class RechargeThenPay(
    private val onRecharge: () -> Unit,
    private val vm: SellListViewModel,
    private val context: Context,
) : () -> Unit {

    /**
     * A fixed amount of 1000 is paid with no input check, after onRecharge has run.
     */
    override fun invoke() {
        onRecharge()
        vm.pay(context.findActivity()!!, 1000)
    }

}
