package com.gardevik.tourists.adapter

import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.AutoGrabAssistantInfo
import com.gardevik.tourists.entity.AutoGrabAssistantResult

import java.text.SimpleDateFormat
import java.util.Calendar

import app.util2.GsonUtils

import tourists.ui.openCountPicker
import tourists.ui.openTimePicker
import tourists.ui.showPriceDialog

@StabilityInferred(parameters = 0)
class AutoGrabAssistantAdapter : BaseQuickAdapter<AutoGrabAssistantInfo, BaseViewHolder>(
    R.layout.item_auto_grab_assistant
) {


    override fun convert(holder: BaseViewHolder?, info: AutoGrabAssistantInfo?) {
        info ?: return
        holder ?: return

        // A row with content_list is a saved rule shown read-only through the sub list; a row
        // without it is an editable draft.
        if (!info.content_list.isNullOrEmpty()) {//已有自动抢单内容
            holder.setGone(R.id.clNewGrab, false)
                .setGone(R.id.rv, true)
                .setGone(R.id.tvDelete, info.able_del == "1")
                .setText(R.id.tvTitle, info.title)
            holder.getView<RecyclerView>(R.id.rv).adapter =
                AutoGrabAssistantSubAdapter(info.content_list)
        } else {
            val tvTime = holder
                .setGone(R.id.clNewGrab, true)
                .setGone(R.id.rv, false)
                .setVisible(R.id.tvDelete, true)
                .setText(R.id.tvTitle, info.title + (holder.layoutPosition + 1))
                .setText(
                    R.id.tvTime,
                    if (info.startTime.isNullOrEmpty()) "" else info.startTime + "-" + info.endTime
                )
                .setText(
                    R.id.tvPrice,
                    if (info.startPrice.isNullOrEmpty()) "" else info.startPrice + "-" + info.endPrice
                )
                .setText(
                    R.id.tvCount1,
                    if (info.count > 0) "" + info.count + "单" else ""
                )
                .getView<TextView>(R.id.tvTime)
            val tvPrice = holder.getView<TextView>(R.id.tvPrice)
            val tvCount = holder.getView<TextView>(R.id.tvCount1)
            //选择时间段
            tvTime.setOnClickListener {
                openTimePicker(
                    mContext as FragmentActivity,
                    info.startTime,
                    info.endTime
                ) { newStartTime, newEndTime ->
                    info.startTime = newStartTime
                    info.endTime = newEndTime
                    val text = "$newStartTime-$newEndTime"
                    tvTime.text = text
                }
            }
            //选择价格
            tvPrice.setOnClickListener {
                showPriceDialog(
                    mContext,
                    info
                ) {
                    val text =
                        "" + info.startPrice + "-" + info.endPrice
                    tvPrice.text = text
                }
            }
            //选择单数
            tvCount.setOnClickListener {
                openCountPicker(
                    mContext as FragmentActivity,
                    info.count
                ) {
                    info.count = it
                    val text = "$it" + "单"
                    tvCount.text = text
                }
            }
        }
        // Clear and add buttons are hidden on the last row; the same setGone call runs for every
        // row.
        holder.setGone(R.id.tvClear, holder.layoutPosition == data.size - 1)
            .setGone(R.id.tvAdd, holder.layoutPosition == data.size - 1)
            .setGone(R.id.tvDelete, info.able_del == "1")
            .getView<BLTextView>(R.id.tvDelete).setOnClickListener {
                val dialog = BltMessageDialog()
                dialog.style = 1
                dialog.title = "提示"
                dialog.natureText = "确认"
                dialog.message = "确认删除？"
                dialog.isCancelable = true
                dialog.setSelectListener { _, _ ->
                    if (info.id.isEmpty() && info.able_del == "1") {
                        if (data.size > 1) {
                            data.removeAt(holder.layoutPosition)
                            notifyDataSetChanged()
                        } else {
                            resultCallback?.invoke(true, "")
                        }
                    } else {
                        resultCallback?.invoke(false, info.id)
                    }
                    dialog.dismiss()
                }
                dialog.showDialog((mContext as AppCompatActivity).supportFragmentManager)
            }
        holder.getView<BLTextView>(R.id.tvAdd)
            .setOnClickListener {
                // maxItems starts at 0, so adding is refused until the owner sets a limit.
                if (data.size < maxItems) {
                    val newGrab = AutoGrabAssistantInfo(
                        "", "接单时间段", "1", null
                    )
                    data.add(newGrab)
                    notifyDataSetChanged()
                } else {
                    ToastUtil.showNormal("不能添加更多了")
                }
            }
        holder
            .getView<BLTextView>(R.id.tvClear).setOnClickListener {
                resultCallback?.invoke(true, "")
            }
    }

    /**
     * Returns "" when any draft is incomplete, after one toast per incomplete draft; saved rows
     * are never included.
     */
    fun buildResultJson(): String {
        val resultList = arrayListOf<AutoGrabAssistantResult>()
        val beanList = java.util.ArrayList<AutoGrabAssistantInfo>()
        data.forEach {
            if (null == it.content_list || it.content_list.isEmpty()) {
                beanList.add(it)
            }
        }
        var isComplete = true
        for (l: AutoGrabAssistantInfo in beanList) {
            val result = AutoGrabAssistantResult()
            if (l.startTime.isNullOrEmpty() || l.startPrice.isNullOrEmpty() || l.count <= 0) {
                ToastUtil.showNormal("数据未填写完整")
                isComplete = false
                continue
            }
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val calendar = Calendar.getInstance()

            // Times are expected as hour and minute parts separated by a space, e.g. "9时 30分"
            // becomes ["9", "30"], giving today at 09:30:00. Any other shape fails the toInt or
            // index access.
            val startDateDigits =
                l.startTime.replace("时", "").replace("分", "").split(" ")
            calendar.set(Calendar.HOUR_OF_DAY, startDateDigits[0].toInt())
            calendar.set(Calendar.MINUTE, startDateDigits[1].toInt())
            val startDate = simpleDateFormat.format(calendar.time)
            result.start_time = startDate

            // The same calendar is reused, so the end time also falls on today's date, even when
            // it is earlier than the start.
            val endDateDigits =
                l.endTime.replace("时", "").replace("分", "").split(" ")
            calendar.set(Calendar.HOUR_OF_DAY, endDateDigits[0].toInt())
            calendar.set(Calendar.MINUTE, endDateDigits[1].toInt())
            val endDate = simpleDateFormat.format(calendar.time)
            result.end_time = endDate
            result.min_price = l.startPrice
            result.max_price = l.endPrice
            result.order_taking_count = l.count.toString()
            resultList.add(result)
        }

        var resultJson = ""
        if (isComplete) resultJson = GsonUtils.getGson().toJson(resultList)
        return resultJson
    }

    /**
     * Rows with an empty id are the drafts not yet saved.
     */
    fun getEmptyIdItems() = data.filter { it.id.isEmpty() }.toList()

    var resultCallback: ((Boolean, String) -> Unit)? = null
    var maxItems = 0

}
