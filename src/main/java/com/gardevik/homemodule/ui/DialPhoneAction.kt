package com.gardevik.homemodule.ui

import app.navigation.SchemeRouter

/**
 * The phone number is routed as a URL through the scheme router.
 */
class DialPhoneAction(private val activity: HouseDetailActivity, private val phoneNumber: String) : Function0<Unit> {
    override fun invoke() {
        SchemeRouter.getInstance().openUrl(activity, phoneNumber)
    }
}
