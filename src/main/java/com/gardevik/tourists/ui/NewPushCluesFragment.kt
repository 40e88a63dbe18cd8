package com.gardevik.tourists.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.dialog.BltOperationDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.PushClueAdapter
import com.gardevik.tourists.entity.AgentGrabInfoResp
import com.gardevik.tourists.entity.PushClueBean
import com.gardevik.tourists.entity.PushListBean
import kotlinx.android.synthetic.main.fragment_new_push_clue.*
import app.navigation.Router
import app.tourists.presenter.ContactView2
import app.tourists.presenter.PushListPresenter
import tourists.views3.PushListView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Lists pushed clues with paging, a header of counts and active grab trips, and a countdown that
 * ticks every half second while resumed.
 */
@StabilityInferred(parameters = 0)
class NewPushCluesFragment : BaseFragment<ContactView2>(), PushListView {

    private var signNumView: TextView? = null
    private var signMoneyView: TextView? = null
    private var grabLayout: LinearLayout? = null
    private var pushCountView: TextView? = null
    private var grabRecyclerView: RecyclerView? = null
    private val grabAdapterLazy by lazy { GrabAdapter() }
    private var grabInfo: AgentGrabInfoResp? = null
    private var pushListData: PushListBean? = null
    private var pendingRefresh = false
    private var refreshJob: Job? = null
    private var headerView: View? = null
    private var bannerView: ImageView? = null
    private var lookAmountView: TextView? = null
    private var advanceGrabTimeView: TextView? = null

    private var pageNumber = 1
    private val pushClueAdapter = PushClueAdapter()
    private val coroutineScope = MainScope()

    /**
     * If the fragment has no context yet, the header update is deferred and replayed in onResume
     * via pendingRefresh.
     */
    @SuppressLint("SetTextI18n")
    private fun updateHeaderView() {
        val ctx = context
        if (ctx == null) {
            pendingRefresh = true
            return
        }

        // The header is inflated and attached only once; later calls just rebind data into the
        // cached views.
        if (headerView == null) {
            headerView = LayoutInflater.from(ctx)
                .inflate(R.layout.header_new_push_clue, rvPush, false)
            pushClueAdapter.addHeaderView(headerView)
            bannerView = headerView!!.findViewById(R.id.banner)
            lookAmountView = headerView?.findViewById(R.id.tvLookAmount)
            advanceGrabTimeView = headerView?.findViewById(R.id.tvAdvanceGrabTime)
            signNumView = headerView?.findViewById(R.id.tvSignNum)
            signMoneyView = headerView?.findViewById(R.id.tvSignMoney)
            grabLayout = headerView?.findViewById(R.id.llGrab)
            pushCountView = headerView?.findViewById(R.id.tvPushCount)
            grabRecyclerView = headerView?.findViewById(R.id.rvGrab)
            grabRecyclerView?.layoutManager = LinearLayoutManager(hostActivity)
            grabRecyclerView?.adapter = getGrabAdapter()
        }
        // Callers must have set pushListData first; showPushList does so before calling this, and
        // onResume only replays after such a call.
        if (pushListData!!.countData != null) {
            val countData = pushListData!!.countData!!
            lookAmountView?.text = "${countData.lookAmount}分"
            advanceGrabTimeView?.text = "${countData.advanceGrabTime}分"
            signNumView?.text = "${countData.signNum}单"
            signMoneyView?.text = "${countData.signMoney}元"
        }
        // 设置抢单数据
        val grabData = pushListData?.grabData
        // An empty or null grab list hides the whole grab section instead of showing a zero count.
        if (grabData.isNullOrEmpty()) {
            grabLayout?.visibility = View.GONE
        } else {
            grabLayout?.visibility = View.VISIBLE
            // For example, three grab entries show as "3个行程带看中".
            pushCountView?.text = "${pushListData!!.grabData.size}个行程带看中"
            getGrabAdapter().setNewData(pushListData!!.grabData)
            // The listener is set again on every header update; each one replaces the previous.
            getGrabAdapter().setOnItemClickListener { _, _, position ->
                val item = getGrabAdapter().getItem(position)
                val intent = Bundle()
                intent.putString("push_id", item!!.pushId)
                Router.openWithBundle(
                    hostActivity,
                    "/OARRenterSourceModule/robTaskDetailPage",
                    intent
                )
            }
        }

        bannerView?.setOnClickListener { view ->
            openGrabIntro(view)
        }
    }

    private fun openGrabIntro(view: View) {
        // Taps before setGrabInfo has supplied data do nothing.
        grabInfo ?: return
        view.contentDescription = "规则图片"
        val intent = Intent(requireActivity(), GrabbingIntroActivity::class.java).apply {
            putExtra("data", grabInfo)
        }
        startActivity(intent)
    }

    override fun showPushList(pushListData: PushListBean) {
        // Page 1 replaces all rows and the header and ends the pull-to-refresh spinner; later
        // pages append and finish the load-more state.
        if (pageNumber == 1) {
            srlLayout?.isRefreshing = false
            this.pushListData = pushListData
            updateHeaderView()
            pushClueAdapter.setNewData(pushListData.list)
        } else {
            pushClueAdapter.addData(pushListData.list ?: emptyList())
            pushClueAdapter.loadMoreComplete()
        }
        // Fewer than 10 rows, including a null list, is taken as the last page and stops further
        // load-more requests.
        if ((pushListData.list?.size ?: 0) < 10) {
            pushClueAdapter.loadMoreEnd()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(bean: CommonBean){
        if (bean.key == "refresh_push_clue_list" && bean.value == "1"){
            pageNumber = 1
            presenter.fetchPushList(pageNumber)
        }
    }

    override fun initViews() {
        EventBus.getDefault().register(this)
        initView()
        refresh()
    }

    /**
     * Updates only the rows on screen, then waits 500 ms, so the onResume loop runs about twice a
     * second.
     */
    suspend fun callRefreshVisible() {
        if (rvPush == null) {
            return
        }
        val childCount = rvPush.childCount
        for (i in 0 until childCount) {
            val child = rvPush.getChildAt(i)
            val pos = rvPush.getChildAdapterPosition(child)  // 获取正确的 adapter 位置
            // Adapter positions count header rows; subtracting them gives the data index, and
            // header rows come out negative and are skipped.
            val realPos = (pos - pushClueAdapter.headerLayoutCount)
            if (realPos < 0) continue
            val item = pushClueAdapter.getItem(realPos)
            // Rows without a BaseViewHolder stored under this tag are not updated.
            val holder = child.getTag(R.id.clContainer) as? BaseViewHolder
            if (holder != null && item != null) {
                pushClueAdapter.updateRobCountdown(holder, item)
            }
        }
        delay(500)
    }

    fun setGrabInfo(grabInfo: AgentGrabInfoResp) {
        this.grabInfo = grabInfo
    }

    private fun showGrabDialog(item: PushClueBean) {
        val dialog = BltOperationDialog()
        dialog.setMessage("见面时间：${item.tripTime}\n见面地点：${item.orderPlace}\n\n${item.tripTime}")
        dialog.setStyle(1)
        dialog.setOperator1Text("确认带看")
        dialog.setCloseVisible(true)
        dialog.setCancelable(false)
        dialog.setSelectListener { _, operation ->
            if (operation == BltOperationDialog.CLICK_OPERATOR1) {
                presenter.grabPush(item.pushId!!)
            }
            dialog.dismissSafely()
        }
        dialog.showDialog(childFragmentManager)
    }

    fun initView() {
        rvPush.layoutManager = LinearLayoutManager(hostActivity)
        pushClueAdapter.bindToRecyclerView(rvPush)
        pushClueAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvGrab -> {
                    val item = pushClueAdapter.getItem(position)
                    // Rows with no pushId never open the dialog, which lets the dialog use
                    // pushId!!.
                    if (item != null && item.pushId != null) {
                        showGrabDialog(item)
                    }
                }
            }
        }
        pushClueAdapter.setOnLoadMoreListener({
            // The page number rises before the request, so a failed load does not roll it back.
            pageNumber++
            presenter.fetchPushList(pageNumber)
        }, rvPush)
        srlLayout.setOnRefreshListener {
            pageNumber = 1
            presenter.fetchPushList(pageNumber)
        }
    }

    override fun refresh() {
        pageNumber = 1
        presenter.fetchPushList(pageNumber)
    }

    /**
     * Pairs with the register in initViews; without it EventBus would keep delivering to a
     * destroyed fragment.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops the countdown loop while the fragment is not visible.
        refreshJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
            updateHeaderView()
        }
        // Cancels any earlier loop so two loops never tick at once.
        refreshJob?.cancel()
        refreshJob = coroutineScope.launch {
            // The loop ends by itself once the fragment leaves the resumed state.
            while (isResumed) {
                callRefreshVisible()
            }
        }
    }

    override fun onPushGrabbed(pushId: String) {
        ToastUtil.showSuccess("抢单成功，预祝您成功签约，记得线上签约哦~")
        val intent = Bundle()
        intent.putString("push_id", pushId)
        Router.openWithBundle(hostActivity, "/OARRenterSourceModule/robTaskDetailPage", intent)
    }

    override fun createPresenter(): ContactView2 {
        return PushListPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_push_clue
    }

    private fun getGrabAdapter() = grabAdapterLazy

}
