package app.home.search

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.HamsikViewPager
import com.gardevik.base.widget.NoScrollListView
import com.gardevik.homemodule.R

/**
 * Each id has three getters. The Activity and Fragment forms cast to ViewFinder and throw
 * ClassCastException when the host does not implement it. The ViewFinder form needs no cast. All
 * three pass the host itself to findView.
 */
val Activity.searchHistoryList: NoScrollListView
    get() = (this as ViewFinder).let { it.findView(it, R.id.search_history_list) }

val Fragment.searchHistoryList: NoScrollListView
    get() = (this as ViewFinder).let { it.findView(it, R.id.search_history_list) }

val ViewFinder.searchHistoryList: NoScrollListView
    get() = findView(this, R.id.search_history_list)

val Activity.searchTitleLl: LinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.search_title_ll) }

val Fragment.searchTitleLl: LinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.search_title_ll) }

val ViewFinder.searchTitleLl: LinearLayout
    get() = findView(this, R.id.search_title_ll)

val Activity.tvClose: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_close) }

val Fragment.tvClose: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_close) }

val ViewFinder.tvClose: TextView
    get() = findView(this, R.id.tv_close)

val Activity.tvHot: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_hot) }

val Fragment.tvHot: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_hot) }

val ViewFinder.tvHot: TextView
    get() = findView(this, R.id.tv_hot)

/**
 * This uses R.id.v_divider, a different id from divider below.
 */
val Activity.vDivider: View
    get() = (this as ViewFinder).let { it.findView(it, R.id.v_divider) }

val Fragment.vDivider: View
    get() = (this as ViewFinder).let { it.findView(it, R.id.v_divider) }

val ViewFinder.vDivider: View
    get() = findView(this, R.id.v_divider)

val Activity.clHotSubdistrict: ConstraintLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.cl_hot_subdistrict) }

val Fragment.clHotSubdistrict: ConstraintLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.cl_hot_subdistrict) }

val ViewFinder.clHotSubdistrict: ConstraintLayout
    get() = findView(this, R.id.cl_hot_subdistrict)

val Activity.divider: View
    get() = (this as ViewFinder).let { it.findView(it, R.id.divider) }

val Fragment.divider: View
    get() = (this as ViewFinder).let { it.findView(it, R.id.divider) }

val ViewFinder.divider: View
    get() = findView(this, R.id.divider)

val Activity.etHouseSearch: EditText
    get() = (this as ViewFinder).let { it.findView(it, R.id.et_house_search) }

val Fragment.etHouseSearch: EditText
    get() = (this as ViewFinder).let { it.findView(it, R.id.et_house_search) }

val ViewFinder.etHouseSearch: EditText
    get() = findView(this, R.id.et_house_search)

val Activity.historySearchLayout: ConstraintLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.history_search_layout) }

val Fragment.historySearchLayout: ConstraintLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.history_search_layout) }

val ViewFinder.historySearchLayout: ConstraintLayout
    get() = findView(this, R.id.history_search_layout)

val Activity.hotSubViewpager: HamsikViewPager
    get() = (this as ViewFinder).let { it.findView(it, R.id.hot_sub_viewpager) }

val Fragment.hotSubViewpager: HamsikViewPager
    get() = (this as ViewFinder).let { it.findView(it, R.id.hot_sub_viewpager) }

val ViewFinder.hotSubViewpager: HamsikViewPager
    get() = findView(this, R.id.hot_sub_viewpager)

val Activity.houseSearchCancel: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.house_search_cancel) }

val Fragment.houseSearchCancel: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.house_search_cancel) }

val ViewFinder.houseSearchCancel: TextView
    get() = findView(this, R.id.house_search_cancel)

val Activity.ivDeleteHistory: ImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.iv_delete_history) }

val Fragment.ivDeleteHistory: ImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.iv_delete_history) }

val ViewFinder.ivDeleteHistory: ImageView
    get() = findView(this, R.id.iv_delete_history)

val Activity.lvAssociatedList: ListView
    get() = (this as ViewFinder).let { it.findView(it, R.id.lv_associated_list) }

val Fragment.lvAssociatedList: ListView
    get() = (this as ViewFinder).let { it.findView(it, R.id.lv_associated_list) }

val ViewFinder.lvAssociatedList: ListView
    get() = findView(this, R.id.lv_associated_list)

val Activity.points: LinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.points) }

val Fragment.points: LinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.points) }

val ViewFinder.points: LinearLayout
    get() = findView(this, R.id.points)
