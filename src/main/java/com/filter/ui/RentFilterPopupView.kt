package com.filter.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import app.filter.FilterType

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bradevik.elvalio.coremodule.filter.ui.BaseFilterPopupView
import com.gardevik.base.R
import com.gardevik.base.widget.BltTextView

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class RentFilterPopupView(context: Context, isInDialog: Boolean) : BaseFilterPopupView(
        context,
        FilterType.Rent,
        R.layout.filter_popup_rent
), View.OnClickListener {

    init {
        findViewById<BltTextView>(R.id.tvClear).setOnClickListener(this)
        findViewById<BltTextView>(R.id.tvConfirm).setOnClickListener(this)
        //适配弹框中列表高度自适应
        if (isInDialog) {
            // Inside a dialog, height 0 with weight 1 makes the list fill the remaining space
            // instead of wrapping its content. This requires a LinearLayout parent.
            val params =
                    findViewById<RecyclerView>(R.id.rvFilterSection).layoutParams as LinearLayout.LayoutParams
            params.height = 0
            params.weight = 1f
        }
    }

    override fun getFilterRecyclerView(): RecyclerView =
            findViewById(R.id.rvFilterSection)

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Clear resets the selections and Confirm applies them. Any other id is ignored.
        when (v.id) {
            R.id.tvClear -> reset()
            R.id.tvConfirm -> confirm()

            else -> {
            }
        }
        // Reports every click to the analytics helper after handling, including ids that fall
        // through to the else branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
