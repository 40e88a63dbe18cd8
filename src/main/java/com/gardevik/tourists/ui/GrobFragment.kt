package com.gardevik.tourists.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.widget.DragFloatActionButton
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.GrabCustomerAdapter
import com.gardevik.tourists.entity.ClueListEntity
import com.gardevik.tourists.entity.EmptyClueBean
import tourists.views3.ClueActionView
import app.util2.ChatManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.tourists.presenter.ClueListPresenter
import app.tourists.presenter.ClueSummaryView

class GrobFragment : BaseFragment<ClueSummaryView>(), ClueActionView, BaseQuickAdapter.OnItemChildClickListener {


    override fun getLayoutId(): Int {
        return R.layout.fragment_will_grob_customer
    }

    override fun createPresenter(): ClueSummaryView {
        return ClueListPresenter(this, loadingHelper)
    }

    /**
     * Clues come from two paged sources: type "1" is read first, then type "2" once the first
     * source runs short.
     */
    val customerAdapter = GrabCustomerAdapter(ArrayList())
    var clueList = ArrayList<MultiItemEntity>()
    /**
     * Each source has its own page counter, and loadMore advances only the one for currentType.
     */
    var orderPage = 1
    var secondPage = 1
    var currentType = TYPE_FIRST

    companion object {
        const val TYPE_FIRST = "1"
        const val TYPE_SECOND = "2"
    }

    private val emptyView: View by lazy {
        layoutInflater.inflate(
            R.layout.empty_view_tourists_list,
            view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list),
            false
        ).apply {
            findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_empty_page)
        }
    }

    override fun initViews() {
        // Registered on every initViews so that "refesh_data" and "login_in" events can reload the
        // list.
        EventBus.getDefault().register(this)
        loadingHelper.bindTargetView(requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)) {
            resetAndReload()
        }
        requireView().findViewById<DragFloatActionButton>(R.id.dragView).visibility = View.VISIBLE
        requireView().findViewById<DragFloatActionButton>(R.id.dragView).setOnClickListener {
            startActivity(Intent(hostActivity, SetGrobClueBusinessDistricActivity::class.java))

        }
        customerAdapter.bindToRecyclerView(requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list))
        customerAdapter.setEmptyView(emptyView)
        customerAdapter.setOnItemChildClickListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            resetAndReload()
        }

        customerAdapter.setOnLoadMoreListener({
                loadMore()
        }, requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list))
        presenter.fetchRobAreaImClueList(true, orderPage, currentType)
    }

    /**
     * A full reload always starts over from page 1 of the first source.
     */
    private fun resetAndReload() {
        orderPage = 1
        secondPage = 1
        currentType = TYPE_FIRST
        clueList.clear()
        customerAdapter.notifyDataSetChanged()
        refresh()
    }

    private fun loadMore() {
        if (currentType == TYPE_FIRST) {
            orderPage++
        } else {
            secondPage++
        }
        refresh()
    }

    override fun showClueList(page: Int, data: ClueListEntity, type: String) {
        if (view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout) != null) {
            view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
        }
        // Only the first page can leave the list empty, so only then is the empty-view message
        // set.
        if (page == 1 && data.clue_list.isEmpty()) {
            emptyView.findViewById<TextView>(R.id.tv_message).text = "抱歉，暂无数据"
        }
        if (data.clue_list.isNotEmpty()) {
            if (page == 1) {
                // Page 1 appends to clueList rather than replacing it. This way, page 1 of the
                // second source adds to what the first source already loaded.
                clueList.addAll(data.clue_list)
                customerAdapter.setNewData(
                    ArrayList(clueList)
                )
                if (currentType == TYPE_FIRST) {
                    // Fewer than 10 clues from the first source means it is used up, so page 1 of
                    // the second source is requested straight away.
                    if (data.clue_list.size < 10) {
                        //不够一页，调第二接口
                        currentType = TYPE_SECOND
                        presenter.fetchRobAreaImClueList(false, secondPage, currentType)
                    }
                }
            } else {
                customerAdapter.addData(data.clue_list)
                // The adapter appends and clueList appends the same rows, keeping both in the same
                // order.
                clueList.addAll(data.clue_list)
                customerAdapter.loadMoreComplete()
            }
        } else {
            // An empty first page from the first source falls through to the second source instead
            // of ending paging.
            if (currentType == TYPE_FIRST && page == 1) {
                // The area notice is put first in the list only once, even if this branch runs
                // again before clueList is cleared.
                if (data.area_msg.isNotEmpty() && (clueList.isEmpty() || clueList[0] !is EmptyClueBean)) {
                    clueList.add(0, EmptyClueBean(data.area_msg))
                }
                customerAdapter.setNewData(clueList)
                currentType = TYPE_SECOND
                presenter.fetchRobAreaImClueList(false, secondPage, currentType)
                // Return here so loadMoreEnd does not stop paging while the second source is still
                // being requested.
                return
            }
            if (currentType == TYPE_FIRST) {
                currentType = TYPE_SECOND
                presenter.fetchRobAreaImClueList(false, secondPage, currentType)
                return
            }
            // Any other empty page marks the end of loading more.
            customerAdapter.loadMoreEnd()
        }
    }

    override fun refresh() {
        if (currentType == TYPE_FIRST) {
            presenter.fetchRobAreaImClueList(false, orderPage, currentType)
        } else {
            presenter.fetchRobAreaImClueList(false, secondPage, currentType)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A negative position means the row is no longer in the adapter, so the click is ignored.
        if (view?.id == R.id.tv_grob && position >= 0) {
            val item = adapter?.getItem(position)
            if (item is ClueListEntity.ClueItem) {
                val params = hashMapOf(
                    "renter_order_id" to item.renter_order_id,
                )
                val paramsToIm = HashMap<String, String>()
                paramsToIm.put("targetId", item.renter_user_id)
                paramsToIm.put(
                    "name",
                    if (item.clue_title.isNotEmpty()) item.clue_title else item.subdistrict_name
                )
                paramsToIm.put("phone", item.user_mobile)
                presenter.userRobClue(params, true, paramsToIm)
            }
        }
    }

    /**
     * Called after a clue is grabbed: the list is reloaded from the start because the grabbed clue
     * should no longer be offered.
     */
    override fun onClueRobbed(paramsToIm: HashMap<String, String>) {

        ToastUtil.showNormal("抢客成功")
        clueList.clear()
        orderPage = 1
        secondPage = 1
        currentType = TYPE_FIRST
        refresh()
        val targetId = paramsToIm["targetId"]
        var name = paramsToIm["name"]
        val phone = paramsToIm["phone"]
        // If there is still no name, the phone number is used as the chat title. The chat opens
        // only when both the id and a title are present.
        if (name.isNullOrEmpty()) {
            name = phone
        }
        if (targetId != null && name != null) {
            ChatManager.startPrivateChat(hostActivity, targetId, name)
        }
    }


    override fun showClueListFailure(page: Int, msg: String?, type: String) {
        if (view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout) != null) {
            view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
        }
        // A failure on the first page clears the rows and shows the message in the empty view. A
        // failure on a later page steps its counter back, fails the footer and shows a toast.
        if (page == 1) {
            customerAdapter.setNewData(null)
            emptyView.findViewById<TextView>(R.id.tv_message).text = msg
        } else {
            failLaterPage()
            ToastUtil.showNormal(msg)
        }
    }

    override fun showClueListError(status: Int) {
        if (view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout) != null) {
            view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
        }
        // status is the failed page; a later page steps its counter back and fails the footer.
        if (status > 1) {
            failLaterPage()
        }
        ToastUtil.showNormal(getString(R.string.net_err_and_retry))
    }

    /** Steps the failed source's page counter back and fails the load-more footer. */
    private fun failLaterPage() {
        if (currentType == TYPE_FIRST) {
            orderPage--
        } else {
            secondPage--
        }
        customerAdapter.loadMoreFail()
    }

    /**
     * 刷新customerAdapter
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommonBean) {
        when (event.key) {
            "refesh_data", "login_in" -> {
                orderPage = 1
                secondPage = 1
                currentType = TYPE_FIRST
                clueList.clear()
                customerAdapter.notifyDataSetChanged()
                refresh()
            }
        }
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }


}
