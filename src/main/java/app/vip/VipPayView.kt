package app.vip

import app.presenter.PresenterLifecycle
import com.gardevik.base.entity.PayChannelEntity
import com.gardevik.user.entity.VipMemberEntity

interface VipPayView : PresenterLifecycle {

    /**
     * Fetches what is shown before the selected package is bought; the result goes to
     * showBeforeBuyVip.
     */
    fun loadBeforeBuyVip(
        orderId: String?,
        payInfo: VipMemberEntity.PayInfo?,
        payUrl: String?
    )

    fun loadPayChannels()

    fun showPayResult(
        orderId: String?,
        payInfo: VipMemberEntity.PayInfo?,
        payEntity: PayChannelEntity.PayEntity?,
        payResult: String?,
        msg: String?
    )

    /**
     * Reports whether payment for the given order and source succeeded.
     */
    fun showPayStatus(flag: Boolean, sourceFrom: String, orderId: String)
}
