package com.bradevik.elvalio.coremodule.filter.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterType
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R

/**
 * 筛选弹层：更多。
 */
@SuppressLint("ViewConstructor")
internal class MoreFilterPopupView(
    context: Context,
    isInDialog: Boolean
) :
    BaseFilterPopupView(context, FilterType.More, R.layout.filter_popup_more), View.OnClickListener {

    init {
        findViewById<BltTextView>(R.id.tvClear).setOnClickListener(this)
        findViewById<BltTextView>(R.id.tvConfirm).setOnClickListener(this)
        // In a dialog the list takes the leftover height (height 0, weight 1) so the clear and
        // confirm buttons stay in view.
        if (isInDialog) {
            (findViewById<RecyclerView>(R.id.rvFilterSection).layoutParams as LinearLayout.LayoutParams).apply {
                height = 0
                weight = 1.0f
            }
        }
    }

    /**
     * The filter sections of this popup are shown in this list.
     */
    override fun getFilterRecyclerView(): RecyclerView {
        return findViewById<RecyclerView>(R.id.rvFilterSection)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvClear -> {
                reset()
            }

            R.id.tvConfirm -> {
                confirm()
            }
        }
    }
}
