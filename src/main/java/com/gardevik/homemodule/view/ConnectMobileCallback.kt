package com.gardevik.homemodule.view

import android.app.Activity
import android.content.Context

import com.gardevik.homemodule.bean.ConnectMobileEntity

import net.bravelin.LoadingObserver

/**
 * Shows the contact prompt only when the server returns an entity. A null result ends the flow
 * silently.
 */
class ConnectMobileCallback(private val dialog: OrderHouseTipsDialog, context: Context?) :
    LoadingObserver<ConnectMobileEntity>(context as Activity) {
    override fun onData(connect: ConnectMobileEntity?) {
        super.onData(connect)
        if (connect != null) {
            dialog.showContactDialog(connect)
        }
    }

}
