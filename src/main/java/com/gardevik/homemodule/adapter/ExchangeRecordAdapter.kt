/*
 * Binds each exchange record to its row. Title, check status, description and time are copied
 * straight into text views. The memo line shows either a fixed prompt or the record's own memo,
 * depending on is_show_jump_withdrawal. Tapping the memo opens a scheme route only when that flag
 * is set.
 */
package com.gardevik.homemodule.adapter

import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.ExchangeRecord
import app.navigation.SchemeRouter
import app.util2.UserPrefs

/**
 * @Description: 收益兑换记录
 */
@StabilityInferred(parameters = 0)
class ExchangeRecordAdapter : BaseQuickAdapter<ExchangeRecord, BaseViewHolder>(R.layout.item_exchange_record) {

    /**
     * A null item returns before any view is touched, so the row keeps whatever it showed before.
     */
    override fun convert(helper: BaseViewHolder?, item: ExchangeRecord?) {
        if (item == null) return
        helper?.apply {
            setText(R.id.tvTitle, item.title)
            setText(R.id.tvCheckStatusDesc, item.check_status_desc)
            setText(R.id.tvDesc, item.desc)
            setText(R.id.tvExchangeTime, item.exchange_time)
            val memoView = getView<TextView>(R.id.tvMemo)
            // Only the exact string "1" counts as set. Any other value, including null, shows the
            // record's memo instead.
            if (item.is_show_jump_withdrawal == "1") {
                setText(R.id.tvMemo, "去提现（佣金秒提）>")
            } else {
                setText(R.id.tvMemo, item.memo)
            }
            // A listener is attached for every row, but it acts only when the flag is "1". The
            // user id is read from UserPrefs at tap time and appended as an encoded parameter of
            // the route.
            memoView?.setOnClickListener {
                if (item.is_show_jump_withdrawal == "1") {
                    SchemeRouter.getInstance().openUrl(
                        mContext,
                        "realtorwell://startApp/OARApplicationBaseModule/openWXMiniProgram?miniProgramUserName=gh_xxxxxxxxxxxx&miniProgramPath=pages/profit/profit&params=user_id%3D${UserPrefs.getUserId(mContext)}")
                }
            }
        }
    }
}
