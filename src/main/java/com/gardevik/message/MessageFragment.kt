package com.gardevik.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import shop.visit.callback.ShopVisitListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noober.background.view.BLRadioGroup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.message.adapter.MessageAdapter
import com.gardevik.message.entity.ShopVisitRecordListEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import app.navigation.SchemeRouter
import org.greenrobot.eventbus.Subscribe
import message.shopvisit.ShopVisitPresenter
import message.shopvisit.ShopVisitView
import app.util2.StringUtil

@SensorsDataFragmentTitle(title = "码上来客")
class MessageFragment : BaseFragment<ShopVisitView>(), ShopVisitListener,
    BaseQuickAdapter.OnItemClickListener {
    /**
     * 0 is all, 1 is shop visits, 3 is phone consults, 4 is IM consults; later pages reuse this
     * type.
     */
    var messageType = 0 //消息类型
    var listEntity: ShopVisitRecordListEntity? = null
    var clickedPosition = 0
    var adapter: MessageAdapter = MessageAdapter()
    var page = 1

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommonBean) {
        if (event.key == "refresh_message_fragemnt") {
            page = 1
            loadData(true, page, messageType)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message
    }

    override fun initViews() {}

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onFirstVisible() {
        initView()
        refresh()
        // Registered only once the fragment is first visible, so refresh events sent earlier are
        // missed.
        EventBus.getDefault().register(this)
    }

    fun initView() {
        adapter.bindToRecyclerView(findView<RecyclerView>(this, R.id.rvMessage))
        adapter.onItemClickListener = this
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // The page is advanced before the request; onRecordsLoaded then overwrites it with the
            // page the response reports.
            loadData(false, ++page, messageType)
        }, findView<RecyclerView>(this, R.id.rvMessage))

        findView<SwipeRefreshLayout>(this, R.id.refreshLayout)!!
            .setOnRefreshListener {
                page = 1
                loadData(true, page, messageType)
            }
        findView<BLRadioGroup>(this, R.id.rgSelect)!!.setOnCheckedChangeListener { group, checkedId ->
            page = 1
            when {
                checkedId == R.id.rbAll -> {
                    messageType = 0
                    loadData(true, page, 0)
                }
                checkedId == R.id.rbEnterShop -> {
                    messageType = 1
                    loadData(true, page, 1)
                }
                checkedId == R.id.rbConsultPhone -> {
                    messageType = 3
                    loadData(true, page, 3)
                }
                checkedId == R.id.rbConsultIM -> {
                    messageType = 4
                    loadData(true, page, 4)
                }
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }
    }

    override fun onRecordsLoaded(entity: ShopVisitRecordListEntity, page: Int) {
        listEntity = entity
        this.page = page
        findView<SwipeRefreshLayout>(this, R.id.refreshLayout)?.isRefreshing = false
        val isListEmpty = StringUtil.isListEmpty(entity.list)
        when {
            // Page 1 replaces the data; any later page is appended, and an empty page ends
            // load-more.
            page == 1 -> adapter.setNewData(entity.list)
            else -> {
                adapter.addData(entity.list)
                adapter.loadMoreComplete()
                if (isListEmpty) {
                    adapter.loadMoreEnd()
                }
            }
        }
        // The empty view is shown only when the first page returns no items.
        if (isListEmpty && page == 1) {
            adapter.setEmptyView(R.layout.empty_view, findView<RecyclerView>(this, R.id.rvMessage))
        }
    }

    override fun onRecordRead(url: String) {
        adapter.data[clickedPosition].is_read = "1"
        adapter.notifyItemChanged(clickedPosition)
        SchemeRouter.getInstance().openUrl(requireHostActivity(), url)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.data?.get(position) as ShopVisitRecordListEntity.NewsItem
        // "0" means unread: the record goes to the presenter first and the link opens in the
        // callback; read items open straight away.
        when (item.is_read) {
            "0" -> {
                presenter.markRecordRead(item)
                // Saved so the callback can update the same row.
                clickedPosition = position
            }
            else ->
                SchemeRouter.getInstance().openUrl(requireHostActivity(), item.link_url)
        }
    }

    fun loadData(isRefresh: Boolean = false, page: Int, type: Int) {
        val params = HashMap<String, Any>()
        params["P"] = page.toString()
        // Page size is fixed at 10 items; "P" is the 1-based page number.
        params["S"] = 10.toString()
        params["type"] = type
        presenter.loadRecords(params, isRefresh, page)
    }

    override fun refresh() {
        // Always reloads page 1 of type 0 without resetting messageType or the selected filter.
        loadData(true, 1, 0)
    }

    override fun createPresenter(): ShopVisitView {
        return ShopVisitPresenter(this)
    }
}
