package com.gardevik.homemodule.view

import android.app.Activity
import android.content.Context

import com.gardevik.base.entity.CommonResp
import com.gardevik.homemodule.bean.HouseDetailChatInfo

import io.rong.imkit.RongIM

import net.bravelin.LoadingObserver

/**
 * Opens a private chat with the agency user returned by the server. The context must be an
 * Activity, because LoadingObserver is built from it.
 */
class ChatInfoCallback(private val dialog: OrderHouseTipsDialog, context: Context?) :
    LoadingObserver<HouseDetailChatInfo>(context as Activity) {
    override fun onData(info: HouseDetailChatInfo?) {
        super.onData(info)
        RongIM.getInstance()
            .startPrivateChat(dialog.context, info?.agency_user_id, info?.nickname)
    }

    override fun onFailure(resp: CommonResp<HouseDetailChatInfo>?) {
        super.onFailure(resp)
    }
}
