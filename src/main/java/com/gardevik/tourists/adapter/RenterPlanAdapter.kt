package com.gardevik.tourists.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.TripListResp

/**
 * 租客看房行程列表adapter
 */
class RenterPlanAdapter : BaseQuickAdapter<TripListResp.Demand, BaseViewHolder>(
    R.layout.item_renter_viewing_plan
) {
    /**
     * Binds one trip row. Every text field is always set, even when its view is hidden below, so
     * recycled rows never show stale text from another item.
     */
    override fun convert(helper: BaseViewHolder, item: TripListResp.Demand) {
        helper.setText(R.id.tvMobile, item.hideUserMobile).setText(
            R.id.tvUserId,
            "租客ID：" + item.tenUserId
        )
            .setText(
                R.id.tvWechatNickname,
                "租客昵称：" + item.nickName
            ).setText(R.id.tvId, "行程ID：" + item.pushId)
            .setText(R.id.tvViewTime, "带看时间：" + item.tripTime)
            .setText(
                R.id.tvPushStatus,
                "行程状态：" + item.statusStr
            )
            .setText(
                R.id.tvCloseReason,
                "关闭原因：" + item.closeReason
            ).setText(
                R.id.tvContractId,
                "租约ID：" + item.contractId
            )
            .setText(
                R.id.tvContractPrice,
                "成交房源价格：" + item.contractPrice
            )
            .setText(
                R.id.tvContractCreate,
                "成交时间：" + item.contractCreate
            ).setText(
                R.id.tvContractStatus,
                "租约状态：" + item.contractStatus
            ).setText(
                R.id.tvRenterAddTime,
                "添加时间：" + item.renterAddTime
            )
            .setText(
                R.id.tvCloseTime,
                "关闭时间：" + item.closeTime
            ).setText(
                R.id.tvMyRentProfit,
                "我的分佣：" + item.myRentProfit
            ).setText(
                R.id.tvCommissionStatus,
                "分佣状态：" + item.flowCheckStatus
            )
            .addOnClickListener(R.id.tvIdCopy)
            .addOnClickListener(R.id.tvUserIdCopy)
            .addOnClickListener(R.id.tvChat)
        // The status badge and the visibility of the detail rows are only changed for demandState
        // "0", "1" and "2"; any other value leaves whatever a recycled view last showed.
        val tvItemView = helper.getView<BltTextView>(R.id.tvStatus)
        when (item.demandState) {
            "0" -> {
                // "0" (in progress): view time and trip status stay visible, while the close
                // reason, close time and all contract and commission rows are hidden.
                tvItemView.text = "进行中"
                tvItemView.setTextColor(ContextCompat.getColor(mContext, R.color.color_04CF61))
                tvItemView.setBackgroundResource(R.drawable.bg_renter_plan_status_0)
                helper.setGone(R.id.tvViewTime, true)
                helper.setGone(R.id.tvCloseReason, false)
                helper.setGone(R.id.tvPushStatus, true)
                helper.setGone(R.id.tvContractId, false)
                helper.setGone(R.id.tvContractPrice, false)
                helper.setGone(R.id.tvContractCreate, false)
                helper.setGone(R.id.tvMyRentProfit, false)
                helper.setGone(R.id.tvContractStatus, false)
                helper.setGone(R.id.tvCloseTime, false)
            }

            "1" -> {
                // "1" (not closed as a deal): like "0", but the close reason and close time are
                // also shown.
                tvItemView.text = "未成交"
                tvItemView.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tvItemView.setBackgroundResource(R.drawable.bg_renter_plan_status_1)
                helper.setGone(R.id.tvViewTime, true)
                helper.setGone(R.id.tvCloseReason, true)
                helper.setGone(R.id.tvPushStatus, true)
                helper.setGone(R.id.tvContractId, false)
                helper.setGone(R.id.tvContractPrice, false)
                helper.setGone(R.id.tvContractCreate, false)
                helper.setGone(R.id.tvMyRentProfit, false)
                helper.setGone(R.id.tvContractStatus, false)
                helper.setGone(R.id.tvCloseTime, true)
            }

            "2" -> {
                // "2" (deal made): the contract rows and my commission are shown, and the trip
                // status, close reason and close time are hidden.
                tvItemView.text = "已成交"
                tvItemView.setTextColor(ContextCompat.getColor(mContext, R.color.red_ff3e33))
                tvItemView.setBackgroundResource(R.drawable.bg_renter_plan_status_2)
                helper.setGone(R.id.tvViewTime, true)
                helper.setGone(R.id.tvCloseReason, false)
                helper.setGone(R.id.tvPushStatus, false)
                helper.setGone(R.id.tvContractId, true)
                helper.setGone(R.id.tvContractPrice, true)
                helper.setGone(R.id.tvContractCreate, true)
                helper.setGone(R.id.tvMyRentProfit, true)
                helper.setGone(R.id.tvContractStatus, true)
                helper.setGone(R.id.tvCloseTime, false)
            }
        }
    }
}
