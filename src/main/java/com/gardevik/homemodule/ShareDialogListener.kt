package com.gardevik.homemodule

import android.os.Bundle
import com.gardevik.base.component.BaseDialogFragment
import com.gardevik.homemodule.bean.HouseResBean
import app.navigation.Router
import app.ui.common.DialogDismissListener

class ShareDialogListener(
    private val bean: HouseResBean?,
    private val fragment: HomeFragment
): DialogDismissListener {
    /**
     * Opens the share detail page once the dialog is dismissed; a null bean passes a null houseId.
     */
    override fun onDismiss(dialog: BaseDialogFragment) {
        val bundle = Bundle()
        bundle.putString("houseId", bean?.house_id)
        Router.openWithBundle(
            fragment.requireHostActivity(),
            "/OARHouseModule/shareHouseDetailPage",
            bundle
        )
    }
}
