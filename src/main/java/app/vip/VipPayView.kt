package app.vip

import app.presenter.PresenterLifecycle
import com.gardevik.base.entity.PayChannelEntity
import com.gardevik.user.entity.VipMemberEntity

interface VipPayView : PresenterLifecycle {

    /**
     * Hands the created order and its payment details or URL to the view.
     */
    fun showVipPayInfo(
        orderId: String?,
        payInfo: VipMemberEntity.PayInfo?,
        payUrl: String?
    )

    fun hideLoading()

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
