package com.gardevik.homemodule

import com.gardevik.homemodule.bean.VipLotteryResultBean
import com.gardevik.homemodule.dialog.VipLotteryRewardDialog
import app.navigation.Router
import app.navigation.SchemeRouter

class VipLotteryRewardClickListener(
    private val dialog: VipLotteryRewardDialog,
    private val bean: VipLotteryResultBean,
    private val fragment: HomeFragment
): VipLotteryRewardDialog.ClickListener {
    override fun onClick() {
        dialog.dismiss()
        // Opens the popup's button URL when present; otherwise falls back to the VIP center route
        // with entrance "3".
        if (bean.popup_content!!.btn_module_url != null) {
            SchemeRouter.getInstance().openUrl(fragment.requireHostActivity(), bean.popup_content!!.btn_module_url)
        } else {
            Router.openWithTwoParams(fragment.requireHostActivity(),
                "/OARUserInfoModule/vipCenterPage",
                "entrance","3")
        }
    }
}
