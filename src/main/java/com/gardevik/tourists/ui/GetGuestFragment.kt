package com.gardevik.tourists.ui

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.base.config.BaseFragment
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.GetGuestAdapter
import com.gardevik.tourists.entity.ClueListEntity
import app.tourists.presenter.ClueListPresenter2
import app.tourists.presenter.ClueListView2
import app.navigation.Router
import app.util2.StringUtil
import app.util2.ChatManager
import tourists.views3.ClueView
import kotlinx.android.synthetic.main.fragment_get_guest.*
import java.util.HashMap

/**
 * Description: 拓客页面
 */
class GetGuestFragment : BaseFragment<ClueListView2>(), ClueView, BaseQuickAdapter.OnItemChildClickListener {
    private var adapter: GetGuestAdapter? = null
    private var page = 1
    /**
     * true shows fetchPage (clue summary) data, false shows fetchNearbyPage (clue list). Load-more
     * and refresh branch on this flag.
     */
    private var isNearbyTab = true

    /**
     * The fragment and view are passed but only the fragment is used.
     */
    private fun onLeftTabClick(fragment: GetGuestFragment, view: View) {
        fragment.selectLeftTab()
    }

    private fun onRightTabClick(fragment: GetGuestFragment, view: View) {
        fragment.selectRightTab()
    }

    private fun onLoadMore(fragment: GetGuestFragment) {
        fragment.loadMore()
    }

    private fun onRefreshRequested(fragment: GetGuestFragment) {
        fragment.onRefresh()
    }

    private fun bindClickListeners() {
        val fragment = this
        ll_left_btn.setOnClickListener(
            View.OnClickListener {
                onLeftTabClick(fragment, it)
            }
        )

        ll_right_btn.setOnClickListener(
            View.OnClickListener {
                onRightTabClick(fragment, it)
            }
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_get_guest
    }

    override fun initViews() {
        initView()
        bindClickListeners()
    }

    override fun refresh() {}

    override fun createPresenter(): ClueListPresenter2 {
        return ClueListPresenter2(this)
    }

    /**
     * 抢客成功
     */
    override fun onClueRobbed(paramsToIm: HashMap<String, String>) {
        ToastUtil.showNormal("抢客成功")
        // When name is null or empty the phone number is used instead; the conversation opens only
        // when both targetId and a name are present.
        val targetId = paramsToIm["targetId"]
        var name = paramsToIm["name"]
        val phone = paramsToIm["phone"]
        if (name.isNullOrEmpty()) {
            name = phone
        }
        if (targetId != null && name != null) {
            ChatManager.startPrivateChat(hostActivity, targetId, name)
        }
        // Reloads the first page of the list for the active tab.
        page = 1
        if (isNearbyTab) fetchPage(1) else fetchNearbyPage(1)
    }

    private fun loadMore() {
        // Both branches advance page before fetching, so a page-2 request goes out when page was
        // 1.
        if (isNearbyTab) fetchPage(++page) else fetchNearbyPage(++page)
    }

    private fun selectLeftTab() {
        isNearbyTab = true
        tab_middle_bg.background = ContextCompat.getDrawable(
            hostActivity,
            R.drawable.bg_get_guest_btn_item_left
        )
        ll_left_btn.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(hostActivity, R.color.white))
        }
        ll_right_btn.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(hostActivity, R.color.color_eeeeee))
        }
        tv_left_title
            .setTextColor(ContextCompat.getColor(hostActivity, R.color.color_333333))
        tv_right_title
            .setTextColor(ContextCompat.getColor(hostActivity, R.color.color_666666))

        // Switching tabs resets paging so displayClues clears the old rows before adding the new
        // page.
        page = 1
        fetchPage(1)
    }

    private fun selectRightTab() {
        isNearbyTab = false
        tab_middle_bg.background = ContextCompat.getDrawable(
            hostActivity,
            R.drawable.bg_get_guest_btn_item_right
        )
        ll_left_btn.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(hostActivity, R.color.color_eeeeee))
        }
        ll_right_btn.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(hostActivity, R.color.white))
        }
        tv_left_title
            .setTextColor(ContextCompat.getColor(hostActivity, R.color.color_666666))
        tv_right_title
            .setTextColor(ContextCompat.getColor(hostActivity, R.color.color_333333))

        page = 1
        fetchNearbyPage(1)
    }

    /**
     * 初始化view
     */
    fun initView() {
        adapter = GetGuestAdapter()
        adapter?.bindToRecyclerView(rv_task)
        adapter?.onItemChildClickListener = this
        adapter?.setOnLoadMoreListener(
            { onLoadMore(this@GetGuestFragment) },
            rv_task
        )
        refresh_layout.setOnRefreshListener {
            onRefreshRequested(this@GetGuestFragment)
        }
        // Starts on the left tab, which also triggers the first load.
        selectLeftTab()
    }

    private fun fetchPage(page: Int, showLoading: Boolean = true) {
        val postBody = hashMapOf(
            "P" to page.toString()
        )
        presenter.fetchRobClueList(postBody, showLoading)
    }

    private fun fetchNearbyPage(page: Int, showLoading: Boolean = true) {
        val postBody = hashMapOf(
            "P" to page.toString()
        )
        presenter.loadClueList(postBody, showLoading)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast fails if the adapter is null or the item is not a ClueItem.
        val item = adapter?.getItem(position) as ClueListEntity.ClueItem
        // isNearby is the flag displayClues stamped on the item when it was shown, not the current
        // tab.
        if (item.isNearby) {
            val bundle = Bundle()
            bundle.putString("areaName", item.dd_call_name)
            Router.openWithBundle(
                hostActivity,
                "/OARRenterSourceModule/touristsDoTask",
                bundle
            )
        } else {
            val postBody = hashMapOf(
                "renter_order_id" to item.renter_order_id
            )
            val paramsToJump = HashMap<String, String>()
            paramsToJump["targetId"] = item.renter_user_id
            // The mobile number serves as both name and phone, so the chat title is always the
            // mobile.
            paramsToJump["name"] = item.user_mobile
            paramsToJump["phone"] = item.user_mobile
            presenter.userRobClue(postBody, true, paramsToJump)
        }
    }

    override fun showClueList(result: ClueListEntity) {
        displayClues(result, true)
    }

    private fun displayClues(result: ClueListEntity, isNearby: Boolean) {
        // The response can arrive after the view is destroyed; returning early avoids touching
        // released views.
        if (refresh_layout == null) {
            return
        }
        refresh_layout.isRefreshing = false
        val clueList = result.clue_list
        if (page == 1) {
            // Page 1 replaces the list. Later pages append, so a stale page value would mix rows
            // from different loads.
            adapter?.setNewData(null)
        }
        if (StringUtil.isNotEmpty(clueList)) {
            for (i in clueList) {
                i.isNearby = isNearby
            }
            adapter?.addData(clueList)
        } else {
            if (page == 1) {
                showEmptyView()
                // An empty first page shows the empty view and returns without calling
                // loadMoreEnd.
                return
            }
        }
        // Fewer than 10 rows ends load-more. For example, 7 rows ends it and 10 rows allows
        // another page.
        if (clueList.size < 10) {
            adapter?.loadMoreEnd()
        } else {
            adapter?.loadMoreComplete()
        }
    }

    @SuppressLint("InflateParams")
    override fun showRobClueList(result: ClueListEntity) {
        displayClues(result, false)
    }

    fun onRefresh() {
        page = 1
        if (isNearbyTab) {
            // Pull-to-refresh already shows its own spinner, so the presenter's loading indicator
            // is turned off.
            fetchPage(1, false)
        } else {
            fetchNearbyPage(1, false)
        }
    }

    /**
     * 展示空视图
     */
    private fun showEmptyView() {
        val viewEmpty = LayoutInflater.from(hostActivity).inflate(R.layout.empty_view_tourists_list, null)
        adapter?.setEmptyView(viewEmpty)
    }
}
