/*
 * Shows one person's evaluation page: a header with avatar, name, counts and two tag labels, above
 * a paged list drawn by EvalListAdapter. The presenter fetches each page and calls showInfo, and
 * the shared page field tells showInfo whether to replace the list or extend it. Pull-to-refresh
 * resets page to 1 and scroll-to-end advances it.
 */
package com.gardevik.user.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.HouseLabel
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.user.R
import com.gardevik.user.entity.EvalListEntity

import kotlinx.android.synthetic.main.activity_evaluation_list.*

import kotlin.math.roundToInt

import app.util2.HouseLabelViewFactory
import app.util2.ImageLoader

import app.density.DisplayUnits

import app.vip.EvaluationListPresenter
import app.vip.EvaluationListPresenterImpl

import app.user.view.EvaluationListView

class EvaluationListActivity() : BaseMvpActivity<EvaluationListPresenter>(), EvaluationListView {
    /**
     * Page number of the most recent request. showInfo reads it, so it must match the page the
     * presenter is answering.
     */
    var page = 1
    var bgColor = "#ffe8c6"
    var textColor = "#ad803f"

    val adapter: EvalListAdapter by lazy { EvalListAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_evaluation_list
    override fun createPresenter(): EvaluationListPresenter = EvaluationListPresenterImpl(this)

    /**
     * initView runs before loadData so that the listeners and the adapter's RecyclerView binding
     * exist before the first result arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
        initView()
        loadData()
    }

    fun loadData() {
        presenter.loadEvalList(page, true)
    }

    override fun refresh() {
    }

    fun initStatusBar() {
        BltStatusBarManager(this).applyStatusBarPadding(toolBar)
        BltStatusBarManager.makeStatusBarTransparent(window)
    }

    fun initView() {
        srlLayout.setOnRefreshListener {
            page = 1
            presenter.loadEvalList(page, false)
        }
        rvRecord.setLayoutManager(LinearLayoutManager(this))
        adapter.bindToRecyclerView(rvRecord)
        // The page is incremented before the request, so showInfo sees a value above 1 and appends
        // the rows.
        adapter.setOnLoadMoreListener({
            page++
            presenter.loadEvalList(page, false)
        }, rvRecord)
    }

    override fun showInfo(info: EvalListEntity) {
        info.user_info?.head_portrait?.let { ImageLoader.loadUrl(this@EvaluationListActivity, it, riv_head) }
        info.user_info?.nickname?.let {
            tvTitle.setVisibility(View.VISIBLE)
            tvTitle.setText(it)
        }
        // Header fields change only for non-null values, so a missing value leaves the earlier
        // text in place; for example, eval_score "4.8" is shown as 评分4.8.
        info.user_info?.eval_score?.let { tvScore.text = String.format("评分%s", it) }
        info.user_info?.demand_cnt?.let { tvDemandCnt.text = String.format("带看次数%s次", it) }
        info.user_info?.eval_cnt?.let { tvEvalCnt.text = String.format("%s次评价", it) }

        fl_person_tag.setVisibility(View.VISIBLE)
        val labels = ArrayList<HouseLabel>()

        val areaTag = HouseLabel()
        areaTag.text = info.user_info?.area_info
        areaTag.bg_color = bgColor
        areaTag.text_color = textColor
        val workYear = HouseLabel()
        workYear.text = info.user_info?.work_years
        workYear.bg_color = bgColor
        workYear.text_color = textColor
        labels.clear()
        labels.add(areaTag)
        labels.add(workYear)
        // The tags are rebuilt on every showInfo call, including each load-more page, so the old
        // label views are removed first to avoid duplicates.
        fl_person_tag.removeAllViews()
        labels.forEach {
            val view = HouseLabelViewFactory.createLabelView(this, it)
            val lp = view.layoutParams
            (lp as ViewGroup.MarginLayoutParams).bottomMargin = DisplayUnits.dpToPx(5).roundToInt()
            fl_person_tag.addView(view)
        }

        if (page == 1) {
            srlLayout?.setRefreshing(false)
            adapter.setNewData(info.eval_list)
            // The empty view is attached once, on the first page-1 result, and is reused
            // afterwards.
            if (adapter.getEmptyView() == null) {
                if (rvRecord != null) {
                    adapter.setEmptyView(R.layout.part_no_data, rvRecord)
                }
            }
        } else {
            // A null list is appended as empty, and loadMoreComplete lets the next scroll-to-end
            // trigger another load.
            adapter.addData(info.eval_list ?: emptyList())
            adapter.loadMoreComplete()
        }

        // Fewer than 10 rows ends paging: 7 rows or a null list stops further load-more, while
        // exactly 10 leaves it enabled.
        if ((info.eval_list?.size ?: 0) < 10) {
            adapter.loadMoreEnd()
        }
    }
}
