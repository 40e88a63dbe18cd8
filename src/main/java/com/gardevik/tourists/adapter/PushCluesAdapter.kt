package com.gardevik.tourists.adapter

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.density.dp
import app.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.CluePushListBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.max

/**
 * List of pushed clues; history=true renders finished records with a greyed action button and a
 * done flag instead of a claim countdown.
 */
class PushCluesAdapter(val history: Boolean = false) : BaseQuickAdapter<CluePushListBean.Item, BaseViewHolder>(R.layout.recycle_item_push_clues) {
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    //提前多少分钟可以领取客源
    var advanceMinutes = 55

    /**
     * Builds a two-line tip: when the trip is, then when claiming opens (advanceMinutes earlier).
     * Today shows only HH:mm; other days use tripTime as given for line one.
     */
    fun buildTipsText(tripTime: String, tripTimeLong: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = tripTimeLong
        val isToday = DateUtils.isSameDay(tripTimeLong)
        val tipsBuilder = StringBuilder()
        if (isToday) {
            tipsBuilder.append("今天")
            tipsBuilder.apply {
                append(String.format(Locale.CHINA, "%02d", calendar.get(Calendar.HOUR_OF_DAY)))
                append(":")
                append(String.format(Locale.CHINA, "%02d", calendar.get(Calendar.MINUTE)))
            }
        } else {
            tipsBuilder.append(tripTime)
        }
        tipsBuilder.append("直接带看\n")
        // Shifts the same calendar back, e.g. trip 14:30 with advanceMinutes 55 gives 13:35.
        // Crossing midnight still prints "今天" because isToday was taken before the shift.
        calendar.add(Calendar.MINUTE, -advanceMinutes)
        if (isToday) {
            tipsBuilder.append("今天")
            tipsBuilder.apply {
                append(String.format(Locale.CHINA, "%02d", calendar.get(Calendar.HOUR_OF_DAY)))
                append(":")
                append(String.format(Locale.CHINA, "%02d", calendar.get(Calendar.MINUTE)))
                append("可以抢客")
            }
        } else {
            // Formatted with timeFormat, so the opening time matches the "yyyy-MM-dd HH:mm" shape
            // of trip_time.
            tipsBuilder.append(timeFormat.format(calendar.time))
            tipsBuilder.append("可以抢客")
        }
        return tipsBuilder.toString()
    }

    override fun convert(helper: BaseViewHolder, item: CluePushListBean.Item) {
        // Stores the holder on the row view under the layout id, so the holder can be read back
        // from the view later.
        helper.itemView.setTag(R.layout.recycle_item_push_clues, helper)
        helper.getView<TextView>(R.id.tv_order_time).text = "【带看时间】 ${item.trip_time}"
        helper.getView<TextView>(R.id.tv_order_address).text = "【预约见面地点】${item.order_place}"
        helper.setText(R.id.tv_tips, item.grab_tips).addOnClickListener(R.id.tv_action)
        // Non-history rows get their action text and enabled state from bindTripCountdown instead.
        if (history) {
            helper.setGone(R.id.tv_tips, false)
                .setTextColor(R.id.tv_action, ContextCompat.getColor(mContext, R.color.color_B9B9B9))
            (helper.getView<TextView>(R.id.tv_action).background as GradientDrawable).setStroke(1.dp().toInt(), ContextCompat.getColor(mContext, R.color.color_B9B9B9))
            helper.setVisible(R.id.iv_flag, true)
            if ("1" == item.grab_type) {
                helper.setText(R.id.tv_action, "您已完成带看")
                    .setImageResource(R.id.iv_flag, R.drawable.ic_push_clues_done)
            } else {
                helper.setText(R.id.tv_action, "您已完成佣金收取")
                    .setImageResource(R.id.iv_flag, R.drawable.ic_push_clues_well_done)
            }
        }
        // Runs for history rows too; only the countdown text is set for them.
        bindTripCountdown(helper, item)
    }

    /**
     * Can be called again on an already bound holder to refresh the countdown; returns without
     * changes if trip_time is empty or does not match the format.
     */
    fun bindTripCountdown(viewHolder: BaseViewHolder, itemData: CluePushListBean.Item) {
        itemData.trip_time.run {
            if (TextUtils.isEmpty(this)) {
                return
            }
            val timeMillis = try {
                timeFormat.parse(this).time
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            // Clamped at 0 so past trips show a zero countdown, not a negative one.
            val timeDiff = max(0, timeMillis - System.currentTimeMillis())
            if (history) {
                //历史抢单 不用判断
            } else {
                // Claiming opens once less than advanceMinutes remain, e.g. 55 min = 3,300,000 ms;
                // a past trip (diff 0) also counts as open.
                if (timeDiff < advanceMinutes * 60 * 1000L) {
                    //可以抢单
                    viewHolder.setText(R.id.tv_action, "领取客源")
                    viewHolder.getView<TextView>(R.id.tv_action).isEnabled = true
                } else {
                    //不可以抢单 因为未到时间
                    viewHolder.setText(R.id.tv_action, "提前${advanceMinutes}分钟可以领取客源")
                    viewHolder.getView<TextView>(R.id.tv_action).isEnabled = false
                }
            }
            viewHolder.setText(R.id.tv_count_down_timer, "【看房倒计时】${DateUtils.millis2HHMMSS(timeDiff)}")
        }
    }


}
