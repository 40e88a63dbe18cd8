package com.gardevik.tourists.adapter

import android.text.TextUtils
import android.widget.TextView
import app.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.CluePushListBean
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max

/**
 * Preview version of the push clue row: shows trip time and countdown only, with no claim button.
 */
class PushCluesPreviewAdapter : BaseQuickAdapter<CluePushListBean.Item, BaseViewHolder>(R.layout.recycle_item_push_clues_preview) {


    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)


    override fun convert(helper: BaseViewHolder, item: CluePushListBean.Item) {
        // Uses the same tag key as PushCluesAdapter so the holder can be found from the view the
        // same way.
        helper.itemView.setTag(R.layout.recycle_item_push_clues, helper)

        helper.getView<TextView>(R.id.tv_order_time).apply {
            // The trip time part is coloured orange within the label.
            RichTextHelper.createFromText(
                mContext, "【带看时间】 ${item.trip_time}"
            ).appendText(item.trip_time)
                .setForegroundColor(0xFFFF8F1F.toInt())
                .applyTo(this)
        }

        bindCountdown(helper, item)
    }

    fun bindCountdown(viewHolder: BaseViewHolder, itemData: CluePushListBean.Item) {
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
            // Clamped at 0 so a trip already past shows a zero countdown.
            val timeDiff = max(
                0,
                timeMillis - System.currentTimeMillis()
            )
            viewHolder.setText(
                R.id.tv_count_down_timer,
                "【看房倒计时】${DateUtils.millis2HHMMSS(timeDiff)}"
            )
        }
    }


}
