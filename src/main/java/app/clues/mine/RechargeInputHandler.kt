package app.clues.mine

import android.content.Context
import app.buystate.findActivity
import com.elvalio.baseui.toast.ToastUtil

class RechargeInputHandler(
    val onRecharge: () -> Unit,
    val vm: SellListViewModel,
    val context: Context,
) : (String) -> Unit {
    /**
     * Blank input is caught before parsing so the user gets a specific prompt instead of the
     * generic error.
     */
    override fun invoke(text: String) {
        if (text.isBlank()) {
            ToastUtil.showNormal("请输入您要充值的金额")
            return
        }
        // Input is trimmed, and anything that is not a whole number, including decimals, gives
        // null.
        val amount = text.trim().toIntOrNull()
        when {
            amount == null -> ToastUtil.showNormal("您的输入有误")
            amount < 10 -> ToastUtil.showNormal("充值金额不得低于10元")
            else -> {
                // onRecharge runs before the payment starts, and both are reached only for amounts
                // of 10 or more.
                onRecharge()
                // The payment call throws if the context does not resolve to an activity.
                vm.pay(context.findActivity()!!, amount)
            }
        }
    }
}
