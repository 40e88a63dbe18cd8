package com.gardevik.homemodule.ui

/**
 * Permission callback for the house detail screen. The message is only handled when the permission
 * is granted, and a denial does nothing.
 */
class PermissionResultCallback(private val activity: HouseDetailActivity, private val message: String) : Function1<Boolean, Unit> {
    override fun invoke(isGranted: Boolean) {
        onPermissionResult(isGranted)
    }

    fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            HouseDetailActivity.handleSuccessMessage(activity, message)
        }
    }
}
