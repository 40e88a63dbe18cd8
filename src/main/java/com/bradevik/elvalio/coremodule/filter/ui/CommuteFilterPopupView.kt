package com.bradevik.elvalio.coremodule.filter.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R
import app.filter.FilterType

/**
 * The lint warning is suppressed because the view is built only in code, with the extra isInDialog
 * argument.
 */
@SuppressLint("ViewConstructor")
class CommuteFilterPopupView(
    context: Context, isInDialog: Boolean
) : BaseFilterPopupView(context, FilterType.Commute, R.layout.filter_popup_commute), View.OnClickListener {

    init {
        findViewById<BltTextView>(R.id.tvClear).setOnClickListener(this)
        findViewById<BltTextView>(R.id.tvConfirm).setOnClickListener(this)
        // 在弹窗中时让列表占满剩余高度
        if (isInDialog) {
            // Height 0 with weight 1 makes the list take the remaining space of the LinearLayout.
            // The buttons stay visible below it.
            val rvParams = findViewById<RecyclerView>(R.id.rvFilterSection).layoutParams as LinearLayout.LayoutParams
            rvParams.height = 0
            rvParams.weight = 1f
        }
    }

    override fun getFilterRecyclerView(): RecyclerView {
        return findViewById(R.id.rvFilterSection)
    }

    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == R.id.tvClear) {
            reset()
        } else if (viewId == R.id.tvConfirm) {
            confirm()
        }
    }

    // 列表高度改为自适应内容并贴底显示
    fun setCommuteFilterWrapContent(wrapContent: Boolean) {
        if (wrapContent) {
            gravity = Gravity.BOTTOM
            val rvFilterSection = findViewById<RecyclerView>(R.id.rvFilterSection)
            val lp = rvFilterSection.layoutParams as LinearLayout.LayoutParams
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.weight = 0f
            // Setting the params again makes the list lay out with the new size.
            rvFilterSection.layoutParams = lp
        }
    }
}
