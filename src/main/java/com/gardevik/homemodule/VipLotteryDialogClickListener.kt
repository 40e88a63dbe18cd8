package com.gardevik.homemodule

import app.home2.HouseListView
import com.gardevik.homemodule.dialog.VipLotteryDialog

class VipLotteryDialogClickListener(
    private val dialog: VipLotteryDialog,
    private val fragment: HomeFragment
): VipLotteryDialog.LotteryClickListener {
    /**
     * Dismisses the lottery dialog, then fetches the VIP month activity through the presenter cast
     * to HouseListView.
     */
    override fun onClick() {
        dialog.dismiss()
        (fragment.getPresenter() as HouseListView).getVipMonthActivity()
    }
}
