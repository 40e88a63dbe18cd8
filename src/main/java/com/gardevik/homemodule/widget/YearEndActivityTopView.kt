package com.gardevik.homemodule.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.YearEndActivityBean

import kotlin.jvm.JvmOverloads

/**
 * 年终活动 顶部view
 */
class YearEndActivityTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_year_end_activity_top, this, true)
    }

    /**
     * A null bean keeps whatever was shown before.
     */
    fun bindData(bean: YearEndActivityBean?) {
        if (bean == null) return
        // Both fields are rendered as HTML, so the server text may carry markup.
        findViewById<TextView>(R.id.tvAllocatedTime).text = Html.fromHtml(bean.openTime)
        findViewById<TextView>(R.id.tvLinkedLandlordCount).text = Html.fromHtml(bean.landlordNum)
        // Exactly one section is visible: clSection1 when the red envelope level is 0, which is
        // also when the red envelope view hides itself, otherwise clSection2.
        if (bean.redEnvelopeLevel == 0) {
            findViewById<ConstraintLayout>(R.id.clSection1).visibility = VISIBLE
            findViewById<ConstraintLayout>(R.id.clSection2).visibility = GONE
        } else {
            findViewById<ConstraintLayout>(R.id.clSection1).visibility = GONE
            findViewById<ConstraintLayout>(R.id.clSection2).visibility = VISIBLE
        }
    }
}
