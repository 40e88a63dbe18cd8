package com.gardevik.homemodule.ui

import com.tbruyelle.rxpermissions2.Permission

/**
 * Matches the CALL_PHONE permission.
 */
object CallPhonePermissionCheck : Function1<Permission, Boolean> {
    /**
     * Matches the exact platform permission string only.
     */
    public override fun invoke(permission: Permission): Boolean = permission.name == "android.permission.CALL_PHONE"
}
