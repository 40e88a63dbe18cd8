package app.user.view

import app.refresh.Refreshable
import com.gardevik.base.entity.PayChannelEntity
import com.gardevik.base.entity.SignEntity
import com.gardevik.user.entity.BeforeBuyVipResp
import com.gardevik.user.entity.VipMemberEntity

/**
 * The pre-purchase response is non-null, while the member, sign and channel data may be null. The
 * sign result pairs the trade number with its entity.
 */
interface BuyVipView : Refreshable {
    fun showBeforeBuyVip(resp: BeforeBuyVipResp)
    fun showVipMember(entity: VipMemberEntity?)
    fun showSignResult(outTradeNo: String?, entity: SignEntity?)
    fun showPayChannels(entity: PayChannelEntity?)
}
