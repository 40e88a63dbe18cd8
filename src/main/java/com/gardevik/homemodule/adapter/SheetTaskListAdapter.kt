/*
 * Binds survey task rows for a list whose mode is fixed by the constructor's status. In mode 2,
 * the countdown deadline comes from repeat_expire_time, and an audit icon is picked from
 * audit_status. In any other mode, it comes from expire_time. A future deadline, in epoch seconds,
 * starts a per-row TaskCountDownTimer that writes the remaining time into tvDownTime every second.
 * These timers are tracked in countDownTimers, and each one is cancelled when its view is rebound
 * or recycled, or when the owner calls cancelCountDowns. On finish, mode 2 hides the task controls
 * itself, while other modes hand the row position to callback.
 */
package com.gardevik.homemodule.adapter

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.gardevik.base.entity.HouseLabel
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.LableInfo
import com.gardevik.homemodule.bean.SurveyTask
import gx.SheetTaskCallback
import app.util2.HouseLabelViewFactory
import app.util.DateUtils
import app.density.dp
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class SheetTaskListAdapter(val status: Int) :
    BaseQuickAdapter<SurveyTask, BaseViewHolder>(R.layout.item_sheet_house_complete) {

    /**
     * The running timer of each row, by its countdown view: a row bound again stops its old timer
     * first, and cancelCountDowns stops them all when the rows are replaced or the list closes.
     */
    val countDownTimers = HashMap<View, CountDownTimer>()
    /**
     * Used only by timers in modes other than 2. While it is null, those finishes are ignored.
     */
    var callback: SheetTaskCallback? = null

    /**
     * The timer ticks at 1000 ms. The position is captured when the timer is built, so onFinish
     * reports the row index from bind time even if rows have moved since. The holder is non-null
     * only on the mode 2 path.
     */
    class TaskCountDownTimer(
        private val view: BltTextView,
        private val status: Int,
        private val holder: BaseViewHolder?,
        private val adapter: SheetTaskListAdapter,
        private val position: Int,
        millisInFuture: Long,
    ) :
        CountDownTimer(millisInFuture, 1000) {

        override fun onFinish() {
            // In mode 2, the adapter hides the task button, the title and the countdown itself. In
            // other modes, the owner decides through the callback.
            if (2 == status) {
                holder?.setVisible(R.id.tvGoTask, false)
                holder?.setVisible(R.id.tvDownTimeTitle, false)
                view.visibility = View.GONE
            } else {
                adapter.callback?.onCountDownFinish(position)
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // The formatting of the remaining milliseconds is left entirely to
            // DateUtils.millis2HHMMSS.
            val remainTime = DateUtils.millis2HHMMSS(millisUntilFinished)
            view.text = remainTime
        }
    }

    override fun convert(helper: BaseViewHolder, item: SurveyTask) {
        // Keeps this holder out of RecyclerView's shared pool, so its views are not handed to
        // another item while a timer may still write to them.
        helper.setIsRecyclable(false)
        helper.setText(R.id.tv_title, item.subdistrict_name)
            .setText(R.id.tv_house_price, item.month_rent)
            .setText(R.id.tv_desc, item.house_address)
            .setText(R.id.tv_subway_desc, item.area_address)
            .setText(
                R.id.tv_activity_one,
                if (item.subway_address.isNullOrEmpty()) "暂无房源线路信息" else item.subway_address
            )
            .setVisible(R.id.ivExamineStatus, status == 2)
            .setGone(R.id.llBottomButtons, status == 1)
            .addOnClickListener(R.id.flFeedBackRoomStatus)
            .addOnClickListener(R.id.blNavigationGoHere)
            .addOnClickListener(R.id.blContactLandlord)
            .addOnClickListener(R.id.tvGoTask)
            .addOnClickListener(R.id.tv_navigation_go_here)
        val tvCountDownTime: BltTextView = helper.getView(R.id.tvDownTime)
        // Stops any timer still bound to this view before a new one may start. Otherwise two
        // timers would write different times into the same text view.
        countDownTimers.remove(tvCountDownTime)?.cancel()
        val position: Int = helper.bindingAdapterPosition
        val ivExamineStatus = helper.getView<ImageView>(R.id.ivExamineStatus)
        if (status == 2) {
            // The block runs only for a non-null value. Inside it, title and time are shown only
            // when the value is non-empty and not "0". For example, an empty string hides both,
            // yet still reaches startCountDown, whose parse fails and sets "00:00" on the hidden
            // view.
            item.repeat_expire_time?.let {
                val downTitleVisible = !item.repeat_expire_time.isNullOrEmpty() && item.repeat_expire_time != "0"
                helper.setVisible(R.id.tvDownTimeTitle, downTitleVisible)
                val downTimeVisible = !item.repeat_expire_time.isNullOrEmpty() && item.repeat_expire_time != "0"
                helper.setVisible(R.id.tvDownTime, downTimeVisible)
                // "0" means there is no deadline, so the retry button and both countdown views are
                // hidden.
                if (it != "0") {
                    startCountDown(
                        tvCountDownTime,
                        it,
                        position,
                        helper,
                        status
                    )
                } else {
                    helper.setVisible(R.id.tvGoTask, false)
                        .setVisible(R.id.tvDownTimeTitle, false)
                        .setVisible(R.id.tvDownTime, false)
                }
            }
            // This runs after the countdown, so "0" (review) and "1" (success) hide the retry
            // button even if startCountDown just showed it. "2" (fail) keeps whatever
            // startCountDown set. Any other value leaves the icon unchanged.
            item.audit_status?.let {
                when (it) {
                    "0" -> {
                        ivExamineStatus.setBackgroundResource(R.mipmap.icon_examine_review)
                        helper.setVisible(R.id.tvGoTask, false)
                    }
                    "1" -> {
                        ivExamineStatus.setBackgroundResource(R.mipmap.icon_examine_suc)
                        helper.setVisible(R.id.tvGoTask, false)
                    }
                    "2" -> {
                        ivExamineStatus.setBackgroundResource(R.mipmap.icon_examine_fail)
                    }
                }
            }
        } else {
            // Here the holder is passed as null. A past deadline therefore only hides the
            // countdown text, and finishing goes through callback instead of hiding views.
            item.expire_time?.let {
                val downTitleVisible = !item.expire_time.isNullOrEmpty() && item.expire_time != "0"
                helper.setVisible(R.id.tvDownTimeTitle, downTitleVisible)
                val downTimeVisible = !item.expire_time.isNullOrEmpty() && item.expire_time != "0"
                helper.setVisible(R.id.tvDownTime, downTimeVisible)
                if (it != "0") {
                    startCountDown(
                        tvCountDownTime,
                        it,
                        position,
                        null,
                        status
                    )
                }
            }
            // Set after the countdown, so in this mode the task button is visible even when the
            // deadline has already passed.
            helper.setVisible(R.id.tvGoTask, true)
        }
        if (item.lable_info != null) {
            addHouseTags(item.lable_info!!, helper.getView(R.id.fl_house_tag))
        }
    }

    fun addHouseTags(lableInfo: List<LableInfo>, blHouseTag: FlexboxLayout) {
        blHouseTag.visibility = View.VISIBLE
        blHouseTag.removeAllViews()
        val houseLabels = ArrayList<HouseLabel>()
        for (item in lableInfo) {
            val label = HouseLabel().apply {
                text = item.text
                bg_color = item.bg_color
                text_color = item.text_color
            }
            houseLabels.add(label)
        }
        for (label in houseLabels) {
            val view = HouseLabelViewFactory.createLabelView(mContext, label)
            (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                5.dp().roundToInt()
            blHouseTag.addView(view)
        }
    }

    /**
     * Compares the deadline with the current time in whole seconds. If the deadline is reached or
     * past, the controls are hidden at once. If it is in the future, a timer is started for the
     * gap. A value that is not a number gets "00:00" and no timer.
     */
    fun startCountDown(
        tvCountDownTime: BltTextView,
        tripTimeStr: String,
        position: Int,
        holder: BaseViewHolder?,
        status: Int,
    ) {
        if (tripTimeStr.toLongOrNull() != null) {
            // tripTimeStr is an epoch time in seconds
            val tripTime = tripTimeStr.toLong()
            // Integer division drops the milliseconds, so a deadline equal to the current second
            // already counts as expired.
            val current: Long = System.currentTimeMillis() / 1000
            if (current >= tripTime) {
                holder?.setVisible(R.id.tvGoTask, false)
                holder?.setVisible(R.id.tvDownTimeTitle, false)
                tvCountDownTime.visibility = View.GONE
            } else {
                // This uses the status passed in by convert, which is always the adapter's own
                // status.
                if (2 == status) {
                    holder?.run {
                        setVisible(R.id.tvGoTask, true)?.setText(R.id.tvGoTask, "重新做任务")
                    }
                }
                // For example, tripTime 1000 and current 940 give 60 s, so the timer runs 60000 ms
                // and ticks about 60 times.
                val outTime = (tripTime - current) * 1000
                // start() returns the same timer, so the map holds the running instance that later
                // cancels will stop.
                countDownTimers[tvCountDownTime] = TaskCountDownTimer(
                    tvCountDownTime,
                    status,
                    holder,
                    this,
                    position,
                    outTime,
                ).start()
            }
        } else {
            tvCountDownTime.text = "00:00"
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Cancels the recycled holder's own timer.
        countDownTimers.remove(holder.getView<View>(R.id.tvDownTime))?.cancel()
    }

    fun cancelCountDowns() {
        countDownTimers.values.forEach { it.cancel() }
        // Clearing the map also drops its references to the row views.
        countDownTimers.clear()
    }

    /**
     * Each id is just the row position, so after an insert or removal, ids shift with the rows
     * instead of staying with an item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
