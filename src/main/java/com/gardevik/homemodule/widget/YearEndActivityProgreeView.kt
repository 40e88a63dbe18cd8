package com.gardevik.homemodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.YearEndActivityBean

import kotlin.jvm.JvmOverloads

/**
 * Landlord list for the year-end activity. Collapsed, it shows the first 3 entries as a 3-column
 * grid or a list; expanded, or with fewer than 3 entries, it shows every entry as a list.
 */
class YearEndActivityProgreeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Last list passed to setData, kept so toggling expand can re-render without the caller
     * supplying it again.
     */
    var originalData: List<YearEndActivityBean.ListBean>? = null
    var expand = false
    var onCallListener: ((YearEndActivityBean.ListBean, Int) -> Unit)? = null
    private val adapter = ProgressAdapter()

    /**
     * 默认用grid形式展示
     */
    var collapseToGrid = true
    private val linearLayoutManager by lazy {
        LinearLayoutManager(context)
    }
    /**
     * Span count 3 matches the 3 items shown when collapsed, so the collapsed grid fills exactly
     * one row.
     */
    private val gridLayoutManager = GridLayoutManager(context, 3)

    init {
        orientation = VERTICAL

        LayoutInflater.from(context).inflate(R.layout.view_year_end_activity_progress, this, true)
        findViewById<NoScrollRecyclerView>(R.id.rvBravoRa).adapter = adapter
        // Only child views registered through addOnClickListener in convert, the call button,
        // reach this listener.
        adapter.setOnItemChildClickListener { quickAdapter, childView, position ->
            //房东
            val item = adapter.getItem(position) ?: return@setOnItemChildClickListener
            // 已拜年或有提示文案的房东不能再拜年
            if (item.isCall != "1" && item.markHint.isNullOrBlank()) {
                // position is the adapter position, so in collapsed mode it indexes the 3-item
                // sublist, which matches originalData for those first 3 entries.
                onCallListener?.invoke(item, position)
            }
        }
        findViewById<BltTextView>(R.id.bltExpandOrCollapse).setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (v == findViewById<BltTextView>(R.id.bltExpandOrCollapse)) {
            // Flip the state before setData so the re-render picks the new layout.
            expand = !expand
            setData(originalData)
            if (expand) {
                findViewById<BltTextView>(R.id.bltExpandOrCollapse).text = "点击收起房东榜单"
                findViewById<BltTextView>(R.id.bltExpandOrCollapse).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_up_double, 0
                )
            } else {
                findViewById<BltTextView>(R.id.bltExpandOrCollapse).text = "点击查看更多联系房东"
                findViewById<BltTextView>(R.id.bltExpandOrCollapse).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_down_double, 0
                )
            }
        }
        // Runs for every click, not only the toggle button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun setData(data: List<YearEndActivityBean.ListBean>?) {
        originalData = data
        // Fewer than 3 entries always uses the list, because subList(0, 3) would throw on a
        // shorter list. A null list counts as size 0 and falls here, clearing the adapter.
        if (expand || (data?.size ?: 0) < 3) {
            findViewById<NoScrollRecyclerView>(R.id.rvBravoRa).layoutManager =
                linearLayoutManager
            // layoutType must change together with the layout manager: the grid manager gets grid
            // item views, the linear manager gets list item views.
            adapter.layoutType = 1
            adapter.setNewData(data)
        } else {
            findViewById<NoScrollRecyclerView>(R.id.rvBravoRa).layoutManager =
                if (collapseToGrid) gridLayoutManager else linearLayoutManager
            adapter.layoutType =
                if (collapseToGrid) 0 else 1
            // subList is a view over data, not a copy, so later changes to that list show through
            // here.
            adapter.setNewData(data?.subList(0, 3))
        }
    }

    class ProgressAdapter :
        BaseMultiItemQuickAdapter<YearEndActivityBean.ListBean, BaseViewHolder>(null) {

        /**
         * 布局类型：0 为网格，其余为列表
         */
        var layoutType = 0

        init {
            // Each item type is keyed by its own layout id, which is what getItemViewType returns.
            addItemType(
                R.layout.recycle_item_year_end_activity_progress_list,
                R.layout.recycle_item_year_end_activity_progress_list
            )
            addItemType(
                R.layout.recycle_item_year_end_activity_progress_grid,
                R.layout.recycle_item_year_end_activity_progress_grid
            )
        }

        override fun convert(helper: BaseViewHolder, item: YearEndActivityBean.ListBean) {
            // tv_tips is hidden via setGone when markHint is non-blank; the same hint also blocks
            // calling in the click listener.
            helper.setText(R.id.tv_landlord_name, item.landlordName)
                .setGone(R.id.tv_tips, !item.markHint.isNullOrBlank())
                .setText(R.id.tv_tips, item.markHint)
                .addOnClickListener(R.id.blt_tv_call)
            val callView = helper.getView<BltTextView>(R.id.blt_tv_call)
            // "1" means this landlord has already been greeted; the button is greyed, and the
            // click listener ignores it.
            if (item.isCall == "1") {
                callView.text = "已拜年"
                callView.setSolidColorRes(R.color.color_cccccc)
            } else {
                callView.text = "给TA拜年"
                callView.setSolidColorRes(R.color.red_ff3e33)
            }
            val avatarView = helper.getView<ImageView>(R.id.iv_avatar)
            Glide.with(mContext).load(item.handImg).circleCrop().into(avatarView)
        }

        /**
         * Every row uses the same type, chosen by layoutType rather than by the item, so changing
         * layoutType needs setNewData to rebind the rows.
         */
        override fun getItemViewType(position: Int): Int {
            return when (layoutType) {
                0 -> R.layout.recycle_item_year_end_activity_progress_grid
                1 -> R.layout.recycle_item_year_end_activity_progress_list
                else -> R.layout.recycle_item_year_end_activity_progress_list
            }
        }
    }
}
