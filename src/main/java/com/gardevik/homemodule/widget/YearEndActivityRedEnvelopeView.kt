package com.gardevik.homemodule.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.YearEndActivityBean

import kotlin.jvm.JvmOverloads

/**
 * 年终活动-红包
 */
class YearEndActivityRedEnvelopeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Kept from the last non-null bind so a click can re-check canOpenRedEnvelope against current
     * data.
     */
    private var redEnvelopeData: YearEndActivityBean? = null

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_year_end_activity_red_envelope)
        setPadding(0, 0, 0, 0)

        LayoutInflater.from(context)
            .inflate(R.layout.view_year_end_activity_red_envelope, this, true)
        findViewById<ImageView>(R.id.ivRedEnvelope).setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (v == findViewById<ImageView>(R.id.ivRedEnvelope)) {
            // Before any bind, clicks do nothing except tracking.
            redEnvelopeData?.let {
                if (canOpenRedEnvelope(it)) {
                    openRedEnvelopeClickListener?.onClick(v)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    var openRedEnvelopeClickListener: OnClickListener? = null

    /**
     * A null bean is ignored and the previous state stays on screen.
     */
    fun bind(bean: YearEndActivityBean?) {
        if (bean == null) return
        redEnvelopeData = bean

        // Level 0 hides the whole view; YearEndActivityTopView shows clSection1 for the same
        // level.
        if (bean.redEnvelopeLevel == 0) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
        }

        findViewById<TextView>(R.id.tvTips).text = Html.fromHtml(bean.tips)
        // Opened: show the amount, e.g. amount "8.88" gives "恭喜领到红包\n8.88元", with the amount drawn
        // at 32dp in red.
        if (bean.isOpen == "1") {
            findViewById<ImageView>(R.id.ivCanBigger).visibility = View.GONE
            findViewById<ImageView>(R.id.ivRedEnvelope).setImageResource(R.drawable.ic_year_end_activity_small_red_envelope_amount)
            findViewById<TextView>(R.id.tvRedEnvelopeAmount).visibility = View.VISIBLE
            RichTextHelper.createFromText(context, "恭喜领到红包\n${bean.redEnvelopeAmount}元").appendText(bean.redEnvelopeAmount).setTextSizeDp(32).setForegroundColorRes(R.color.color_EE3943).appendText("元").setForegroundColorRes(R.color.color_EE3943)
                .applyTo(findViewById<TextView>(R.id.tvRedEnvelopeAmount))
        } else {
            setRedEnvelopeWhenNotOpen(bean)
            findViewById<TextView>(R.id.tvRedEnvelopeAmount).visibility = View.GONE
        }
    }

    private fun setRedEnvelopeWhenNotOpen(bean: YearEndActivityBean) {
        // An openable envelope takes priority over the level artwork.
        if (canOpenRedEnvelope(bean)) {
            // 可以拆红包。
            findViewById<ImageView>(R.id.ivCanBigger).visibility = View.GONE
            findViewById<ImageView>(R.id.ivRedEnvelope).setImageResource(R.drawable.ic_year_end_activity_small_red_envelope_open)
            findViewById<ImageView>(R.id.ivRedEnvelope).contentDescription = "拜年活动-开红包"
        } else {
            when (bean.redEnvelopeLevel) {
                1 -> {
                    // 小红包
                    findViewById<ImageView>(R.id.ivCanBigger).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.ivRedEnvelope).setImageResource(R.drawable.ic_year_end_activity_small_red_envelope_small)
                }

                2 -> {
                    // 可放大
                    findViewById<ImageView>(R.id.ivCanBigger).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.ivRedEnvelope).setImageResource(R.drawable.ic_year_end_activity_small_red_envelope_big)
                }

                else -> {
                    // 不可放大
                    findViewById<ImageView>(R.id.ivCanBigger).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivRedEnvelope).setImageResource(R.drawable.ic_year_end_activity_small_red_envelope_open)
                }
            }
        }
    }

    /**
     * The amount is compared as text, so "0" and "0.00" block opening but other zero spellings
     * such as "0.0" do not.
     */
    fun canOpenRedEnvelope(data: YearEndActivityBean): Boolean {
        // 领取前 且红包金额不为空、不为0
        return data.isOpen != "1" && !data.redEnvelopeAmount.isNullOrBlank() && data.redEnvelopeAmount != "0" && data.redEnvelopeAmount != "0.00"
    }
}
