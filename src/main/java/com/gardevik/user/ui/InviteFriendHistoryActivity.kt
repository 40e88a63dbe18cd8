package com.gardevik.user.ui

import android.os.Bundle
import android.view.View
import app.user.view.InviteFriendView
import app.vip.InviteFriendView as VipInviteFriendView
import app.vip.InviteFriendPresenter
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.user.R
import com.gardevik.user.adapter.InviteFriendHistoryAdapter
import com.gardevik.user.entity.InviteFriendEntity
import kotlinx.android.synthetic.main.activity_invite_friend_history.*

class InviteFriendHistoryActivity : BaseMvpActivity<VipInviteFriendView>(), InviteFriendView, View.OnClickListener {



    private var page = 1

    private val adapter by lazy { InviteFriendHistoryAdapter() }

    override fun initViews() {
        super.initViews()
        BltStatusBarManager(this).applyStatusBarPadding(tool_bar)
        /**
         * 适配浅色、黑色状态栏
         */
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }

    fun initView() {
        // Paging here works the same way as in IntegralDetailFragment: refresh resets to page 1
        // and load-more increments first.
        srlLayout.setOnRefreshListener { onRefresh() }
        getAdapter().bindToRecyclerView(rvInvite)
        getAdapter().setOnLoadMoreListener({ onLoadMore() }, rvInvite)
        presenter.loadInviteFriends(page, true)
    }

    private fun onRefresh() {
        page = 1
        presenter.loadInviteFriends(page, false)
    }

    private fun onLoadMore() {
        page++
        presenter.loadInviteFriends(page, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_friend_history
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun refresh() {

    }

    override fun showInviteError(error: String?) {
        if (page == 1) {
            srlLayout?.isRefreshing = false
        } else {
            page--
            getAdapter().loadMoreFail()
        }
    }

    override fun showInviteFriends(entity: InviteFriendEntity?) {
        // Page 1 replaces the list and ends the refresh spinner; later pages append.
        if (page == 1) {
            srlLayout?.isRefreshing = false
            getAdapter().setNewData(entity?.record_list)
            if (getAdapter().emptyView == null && rvInvite != null) {
                getAdapter().setEmptyView(R.layout.part_no_data, rvInvite)
            }
        } else {
            getAdapter().addData(entity?.record_list ?: emptyList())
            getAdapter().loadMoreComplete()
        }
        // Fewer than 20 records, or a null list, ends load-more; 20 is assumed to be the page
        // size.
        if ((entity?.record_list?.size ?: 0) < 20) {
            getAdapter().loadMoreEnd()
        }
    }

    override fun createPresenter(): InviteFriendPresenter {
        return InviteFriendPresenter(this)
    }

    @JvmName("listAdapter") private fun getAdapter() = adapter

    override fun onClick(v: View?) {

    }
}
