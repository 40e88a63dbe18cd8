/*
 * Binds each pushed clue's avatar and texts, then sets the grab button from the clue's grab window
 * through updateRobCountdown. convert tags each row's view with its holder under R.id.clContainer,
 * so updateRobCountdown can be called again for visible rows and the button text follows the
 * clock. The button's text decides whether it is enabled.
 */
package com.gardevik.tourists.adapter

import android.text.TextUtils
import app.util.DateUtils
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.PushClueBean
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Rows of pushed clues (PushClueBean) in the new push list and the order-grabbing hall: trip time,
 * meeting place, share rate and push number, with a grab button that counts down to the grab
 * window. masked = true covers each row with tvMask, for an agent who has not joined yet; taps on
 * the button or the mask reach the item-child listener.
 */
class PushClueAdapter(private val masked: Boolean = false) :
    BaseQuickAdapter<PushClueBean, BaseViewHolder>(R.layout.item_new_push_clue) {

    /**
     * Times not in this pattern fail to parse and are treated as absent.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    override fun convert(helper: BaseViewHolder, item: PushClueBean) {
        // The holder is kept on the row, so the countdown loop can update the rows on screen.
        helper.itemView.setTag(R.id.clContainer, helper)
        ImageLoader.loadHeaderUrl(mContext, item.headImg, helper.getView(R.id.ivHeader))
        helper.setText(R.id.tvTripTime, item.tripTime)
            .setText(R.id.tvOrderPlace, item.orderPlace)
            .setText(R.id.tvRateType, "分成比例${item.shareRate}")
            .setText(R.id.tvPushId, "编号：${item.pushId}")
            .setGone(R.id.tvMask, masked)
            .addOnClickListener(R.id.tvGrab)
            .addOnClickListener(R.id.tvMask)
        updateRobCountdown(helper, item)
    }

    /**
     * Before clock_time the button counts down to the grab window, inside it reads 抢单, and after
     * clock_time_end (or when able_grab is not "1") the button is disabled.
     */
    fun updateRobCountdown(holder: BaseViewHolder, item: PushClueBean) {
        val now = System.currentTimeMillis()
        val start = parse(item.clockTime)
        val end = parse(item.clockTimeEnd)
        // Checks run in order, so a clue that cannot be grabbed never shows a countdown, and an
        // ended window wins over one not yet started. E.g. a start 90 seconds away gives
        // millis2HHMMSS(90000) followed by 后开抢. A missing or unparsable start or end skips its
        // check, so with neither the button reads 抢单.
        val text = when {
            item.ableGrab != "1" -> "不可抢"
            end != null && now >= end -> "已结束"
            start != null && now < start -> "${DateUtils.millis2HHMMSS(start - now)}后开抢"
            else -> "抢单"
        }
        holder.setText(R.id.tvGrab, text)
        // Only the 抢单 state enables the button; disabled states keep their text.
        holder.getView<android.view.View>(R.id.tvGrab).isEnabled = text == "抢单"
    }

    private fun parse(time: String?): Long? {
        // Null, empty or unparsable times give null instead of throwing.
        if (TextUtils.isEmpty(time)) return null
        return try {
            timeFormat.parse(time!!)?.time
        } catch (e: Exception) {
            null
        }
    }
}
