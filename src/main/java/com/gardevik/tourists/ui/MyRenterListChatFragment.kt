package com.gardevik.tourists.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.navigation.Router
import app.presenter.PresenterLifecycle
import app.tourists.api.TouristsService
import app.util2.StringUtil
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.MyRenterListResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_my_renter_list_chat.*
import com.trello.rxlifecycle2.android.FragmentEvent
import net.bravelin.BaseObserver
import network.api.ApiConfig
import tourists.views3.RoleTitleView

/**
 * describe：沟通清单的客源窗口
 */
@StabilityInferred(parameters = 0)
class MyRenterListChatFragment : BaseFragment<MyRenterListChatFragment.Presenter>(), RoleTitleView {
    private var listType = 0
    private var searchText: String = ""
    private var pageIndex = 1
    private val adapter = DataAdapter()

    class Presenter : PresenterLifecycle {
        override fun onCreate2() {}

        override fun onDestroy() {}
    }

    @StabilityInferred(parameters = 0)
    private class DataAdapter : BaseQuickAdapter<MyRenterListResp.Item, BaseViewHolder>(R.layout.item_my_renter_list_chat) {
        override fun convert(helper: BaseViewHolder, item: MyRenterListResp.Item) {
            // Lines of item.content are joined one per line; a null list leaves the text empty.
            var content = ""
            item.content?.let { c ->
                val s = StringBuilder()
                c.forEach {
                    s.append(it)
                    s.append('\n')
                }
                // Drops the trailing newline left by the loop; an empty content list yields an
                // empty string instead of failing on substring(0, -1).
                content = if (s.isEmpty()) "" else s.substring(0, s.length - 1)
            }
            helper
                .setText(R.id.tvMobile, item.mobile)
                .setText(R.id.tvContent, content)
                .setText(R.id.tvUserId, "租客ID：" + item.tenUserId)
                .setGone(R.id.tvState2, item.state == "1")
                .setGone(R.id.tvGoViewPlan, item.state == "1")
                .setGone(R.id.tvHasVaild, item.hasValid == "1")
                .addOnClickListener(R.id.tvViewChatRecord)
                .addOnClickListener(R.id.tvGoViewPlan)
                .addOnClickListener(R.id.tvCopyId)
            //旅游完成状态
            val tvIvTripState = helper.getView<BltTextView>(R.id.ivTripState)
            val tvTripState = helper.getView<TextView>(R.id.tvTripState)
            //成交状态
            val tvIvDealState = helper.getView<BltTextView>(R.id.ivDealState)
            val tvDealState = helper.getView<TextView>(R.id.tvDealState)
            // Only the exact string "1" counts as active; null or any other value falls back to
            // the grey styling.
            if (item.tripStateColor == "1") {
                tvIvTripState.setSolidColorRes(R.color.red_ff3e33)
                tvTripState.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_333333
                    )
                )
            } else {
                tvIvTripState.setSolidColorRes(R.color.color_cccccc)
                tvTripState.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_B9B9B9
                    )
                )
            }

            if (item.isDeal == "1") {
                tvDealState.setText("已成交")
            } else {
                tvDealState.setText("未成交")
            }

            // The deal dot colour follows isDealColor, separate from isDeal, so the label text and
            // its colour can disagree.
            if (item.isDealColor == "1") {
                tvIvDealState.setSolidColorRes(R.color.red_ff3e33)
                tvDealState.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
            } else {
                tvIvDealState.setSolidColorRes(R.color.color_cccccc)
                tvDealState.setTextColor(ContextCompat.getColor(mContext, R.color.color_B9B9B9))
            }
        }
    }

    private fun loadNextPage() {
        requestList(pageIndex + 1)
    }

    private fun reloadFirstPage() {
        requestList(1)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_renter_list_chat
    }

    override fun createPresenter(): Presenter {
        return Presenter()
    }

    override fun initViews() {
        rvItems.adapter = adapter
        adapter.setOnLoadMoreListener({ loadNextPage() }, rvItems)

        swipeRefreshLayout.setOnRefreshListener { reloadFirstPage() }
    }

    override fun setType(p: Int) {
        this.listType = p

        refresh()
    }

    override fun setSearchText(mobile: String) {
        // Ignores repeated identical text so the list is not reloaded for no change.
        if (searchText != mobile) {
            searchText = mobile

            refresh()
        }
    }

    /**
     * Returning from another screen re-reads the host's search text and reloads page 1 only if it
     * changed, to avoid a needless request.
     */
    override fun onResume() {
        super.onResume()

        (hostActivity as? MyRenterListActivity)?.let {
            if (searchText != it.getMobileText()) {
                searchText = it.getMobileText()

                requestList(1)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("type", listType)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // A saved state wins over the arguments; without either, the current listType (0) stays.
        listType = bundle?.getInt("type", listType) ?: arguments?.getInt("type") ?: listType
        // Reads the host's search box up front so the first request already filters by it.
        searchText = (hostActivity as? MyRenterListActivity)?.getMobileText() ?: ""

        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)

            when (view.id) {
                R.id.tvViewChatRecord -> {//查看聊天记录
                    val bundle = Bundle()
                    bundle.putString("planId", item?.id)
                    Router.openWithBundle(
                        requireActivity(),
                        "/OARRenterSourceModule/entrustChatHistoryPage", bundle
                    )
                }
                R.id.tvGoViewPlan -> {//去查看计划
                    val intent = Intent(requireActivity(), RenterViewingPlanActivity::class.java)
                    intent.putExtra("search_text", item?.searchText)
                    startActivity(intent)
                }
                R.id.tvCopyId -> {//复制客户id
                    StringUtil.copyText(requireActivity(), item?.tenUserId)
                }
            }

        }
        refresh()
    }


    /**
     * Page size is fixed at 20 here and must match the limit checked in showList, or paging ends
     * too early or never.
     */
    private fun requestList(page: Int) {
        val params = mapOf(
            "P" to page.toString(),
            "S" to "20",
            "search_text" to searchText,
            "state" to listType.toString(),
        )
        // Only a first-page load shows the pull-to-refresh spinner; later pages use the adapter's
        // load-more footer.
        if (page == 1) {
            swipeRefreshLayout.isRefreshing = true
        }
        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java).fetchUserClueList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(object : BaseObserver<MyRenterListResp>() {

                override fun onFailure(resp: CommonResp<MyRenterListResp>?) {
                    // A first-page failure shows the server message and clears the spinner; later
                    // pages only mark load-more as failed so the user can retry.
                    if (page == 1) {
                        ToastUtil.showError(resp?.msg)
                        // Without a MyRenterListActivity host this returns early and the spinner
                        // keeps spinning.
                        val activity = hostActivity as? MyRenterListActivity ?: return
                        activity.showErrorView()
                        swipeRefreshLayout.isRefreshing = false
                    } else adapter.loadMoreFail()
                }

                override fun onData(resp: MyRenterListResp?) {
                    resp?.let {
                        // pageIndex moves only on success, so a failed load-more retries the same
                        // next page.
                        pageIndex = page
                        showList(page, resp)
                    }
                }

                override fun onError(throwable: Throwable) {
                    if (page == 1) {
                        swipeRefreshLayout.isRefreshing = false
                        super.onError(throwable)
                        (hostActivity as? MyRenterListActivity)?.showErrorView()
                    } else adapter.loadMoreFail()
                }
            })
    }


    override fun refresh() {
        requestList(1)
    }


    private fun showList(currentPage: Int, resp: MyRenterListResp) {
        if (currentPage == 1) {
            adapter.setNewData(resp.list)
            swipeRefreshLayout.apply {
                visibility = View.VISIBLE
                isRefreshing = false
            }
            // The empty view is set after the data so it only applies once a first page has
            // loaded.
            adapter.setEmptyView(R.layout.empty_view, rvItems)
        } else {
            adapter.addData(resp.list ?: emptyList())
            adapter.loadMoreComplete()
        }
        // A page shorter than 20 rows, including a null list, is treated as the last page and
        // stops further load-more calls.
        if (resp.list.orEmpty().size < 20) {
            adapter.loadMoreEnd()
        }

        (hostActivity as? MyRenterListActivity)?.bindRenterData(resp)
    }

    companion object {
        /**
         * The type argument becomes the "state" request parameter.
         */
        fun newInstance(type: Int): MyRenterListChatFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = MyRenterListChatFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
