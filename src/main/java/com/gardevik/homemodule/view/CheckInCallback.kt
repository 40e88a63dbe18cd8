package com.gardevik.homemodule.view

import android.app.Activity
import android.content.Context

import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonResp

import net.bravelin.LoadingObserver

/**
 * Handles the result of the appointment status call. What follows a success depends on whether the
 * source was arrival.
 */
class CheckInCallback(private val source: String, private val dialog: OrderHouseTipsDialog, context: Context?) :
    LoadingObserver<String>(context as Activity) {
    override fun onFailure(resp: CommonResp<String>?) {
        super.onFailure(resp)
        if (resp != null) {
            // Code 2 closes the dialog and reports false. Other failure codes leave it open so the
            // user can retry.
            if (resp.code == 2) {
                dialog.listener?.onResult(false)
                dialog.dismiss()
            }
        }
    }

    override fun onData(data: String?) {
        super.onData(data)
        // After arrival the owner-contact flow continues, and its result comes from
        // showContactDialog. Otherwise the flow ends here.
        if (OrderHouseTipsDialog.getArriveSource() == source) {
            ToastUtil.showSuccess("打卡成功")
            dialog.requestConnectMobile()
        } else {
            dialog.listener?.onResult(false)
        }
        dialog.dismiss()
    }
}
