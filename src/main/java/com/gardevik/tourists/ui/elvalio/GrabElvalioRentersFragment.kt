package com.gardevik.tourists.ui.elvalio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FragmentGrabRentersBinding
import image.applyRoundOutline
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.config.VisibleChangeListenerFragment
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ClueListResp
import app.ui.common.LoadingStatusController
import app.ui.SpacingItemDecoration
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.density.DisplayUnits
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.bumptech.glide.RequestManager
import network.api.ApiConfig
import app.util2.LoadingDialogs
import app.util2.awaitCommonResp
import app.tourists.api.TouristsService
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class GrabElvalioRentersFragment : VisibleChangeListenerFragment() {

    private lateinit var binding: FragmentGrabRentersBinding
    private var timerDisposable: Disposable? = null

    private var loadJob: Job? = null
    private val loadingHelper = LoadingStatusController()
    private val adapterLazy = lazy {
        RentersAdapter(Glide.with(this))
    }
    val adapter: RentersAdapter
        get() = adapterLazy.value

    private var currentPage = 1

    class RentersAdapter(private val glideRequest: RequestManager
    ) : BaseQuickAdapter<ClueListResp.Item, BaseViewHolder>(
        R.layout.item_grab_elvalio_renters
    ) {

        private val dateFormat = SimpleDateFormat("y/M/d H:m", Locale.CHINA)


        override fun convert(helper: BaseViewHolder, item: ClueListResp.Item) {
            // 加载头像
            glideRequest.load(item.head_portrait)
                .placeholder(R.mipmap.icon_header_default)
                .error(R.mipmap.icon_header_default)
                .into(helper.getView<ImageView>(R.id.iv_avatar))

            // 设置日期时间
            val timestamp = item.create_time?.toLongOrNull() ?: 0L
            if (timestamp > 0) {
                // create_time is in seconds; Date takes milliseconds.
                Date(timestamp * 1000).let { date ->
                    helper.setText(
                        R.id.tv_date_time,
                        dateFormat.format(date).substring(2)
                    )
                }
            } else {
                // Clears the text so a recycled view never shows the previous item's date.
                helper.setText(R.id.tv_date_time, null)
            }

            // 设置昵称、内容
            helper.setText(R.id.tv_nickname, item.nickname)
                .setText(R.id.tv_content, item.text)
                .addOnClickListener(R.id.btn_grab)

            // 显示倒计时
            bindCountdown(helper.itemView, item)
        }

        /**
         * 初次展示倒计时，或者定时持续更新倒计时时，调用此函数
         */
        fun bindCountdown(itemView: View, itemData: ClueListResp.Item) {
            val tvHour = itemView.findViewById<TextView>(R.id.tv_hour)
            val tvMin = itemView.findViewById<TextView>(R.id.tv_min)
            val tvSec = itemView.findViewById<TextView>(R.id.tv_sec)
            val nowTime: Long = System.currentTimeMillis()
            val oldPrepareTime = itemData.last_time?.toLong() ?: 0
            // Remaining seconds are measured from when the page was loaded, not from now. Example:
            // last_time 3600 loaded 90 s ago gives 3600*1000 - 90000 = 3510000 ms. A null
            // lastTimeFlagDate throws here, so every item must be stamped before it is bound.
            val afterMillis =
                oldPrepareTime * 1000 - (nowTime - itemData.lastTimeFlagDate!!.time)
            var after = 0L
            // An expired countdown is clamped to zero, so the display stops at 00:00:00 instead of
            // going negative.
            if (afterMillis >= 0) {
                after = afterMillis / 1000
            }

            // Example: after = 3725 gives hour 1, min 2, sec 5. The hour is not capped at 24, so a
            // value over 99 prints with more than two digits.
            val _hour = after / 3600
            val _min = after % 3600 / 60
            val _sec = after % 3600 % 60
            run {
                tvHour.text = String.format("%02d", _hour)
                tvMin.text = String.format("%02d", _min)
                tvSec.text = String.format("%02d", _sec)
            }
        }

        override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            val holder = super.onCreateDefViewHolder(parent, viewType)

            // 头像圆形
            holder.getView<View>(R.id.iv_avatar).applyRoundOutline(circle = true)

            return holder
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGrabRentersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        /**
         * 加载失败，点击空白重试
         */
        loadingHelper.bindTargetView(binding.refreshLayout) {
            loadClues(1)
        }
        binding.rvRenters.adapter = adapter
        binding.rvRenters.addItemDecoration(SpacingItemDecoration(firstExtraTop = DisplayUnits.dpToPx(11).roundToInt()))
        adapter.setOnLoadMoreListener(
            { // 检测到滑动到底部，自动加载更多
                loadNextPage()
            }, binding.rvRenters
        )

        // （下拉刷新）SwipeRefreshLayout
        binding.refreshLayout.setOnRefreshListener {
            reloadFirstPage()
        }

        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            onGrabButtonClick(baseQuickAdapter, view, i)
        }

        // 加载第一页
        loadClues(1)


        // 页面可见时启动倒计时，不可见时停止
        addListener(object : VisibleChangeListenerFragment.VisibilityListener {
            override fun onVisibilityChanged(
                fragment: VisibleChangeListenerFragment,
                visible: Boolean
            ) {
                if (visible) {
                    // 用于驱动倒计时的 timer
                    timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // 更新 列表中项目的 倒计时显示
                            if (adapter.itemCount > 0)
                                // Only attached children are updated, so the cost stays bounded by
                                // the visible rows rather than the list size. Off-screen rows get
                                // fresh values from convert when they are bound again.
                                for (i in 0 until binding.rvRenters.childCount) {
                                    val itemView = binding.rvRenters.getChildAt(i)
                                    val adapterPos =
                                        binding.rvRenters.getChildAdapterPosition(itemView)
                                    val itemData: ClueListResp.Item =
                                        adapter.getItem(adapterPos) ?: return@subscribe
                                    adapter.bindCountdown(itemView, itemData)
                                }
                        }
                } else {
                    // Stops the ticking while hidden. Showing the page again starts a new
                    // interval.
                    timerDisposable?.dispose()
                }
            }
        })
    }

    /**
     * 加载更多，接着上次数据继续加载下一页
     */
    private fun loadNextPage() {
        loadClues(currentPage + 1)
    }

    /**
     * 重新加载第一页数据，用在下拉刷新
     */
    private fun reloadFirstPage() {
        loadClues(1)
    }

    /**
     * 列表项子控件点击回调
     */
    private fun onGrabButtonClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val adapterItem = adapter.getItem(position) ?: return

        when (view.id) {
            R.id.btn_grab -> {
                // 抢客
                grabClue(adapterItem)
            }
        }
    }

    /**
     * 加载线索列表
     */
    private fun loadClues(page: Int) {
        val params: MutableMap<String, String> = mutableMapOf()
        params["P"] = page.toString() // 页码
        params["S"] = "20" // 每页数量
        // Cancels any earlier load so a slow response cannot overwrite newer data or put
        // currentPage out of order.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            if (page == 1) {
                // 第一页，显示 加载中
                loadingHelper.showLoading()
            }

            val resp = ApiConfig.getApiRetrofit()
                .create(TouristsService::class.java)
                .fetchHouseLookClueList(params)
                .awaitCommonResp()
            val code = resp.code
            if (code != null && code == 0) {
                // 请求 数据加载成功
                loadingHelper.showContent()
                // A null result is treated as an empty page.
                val result = resp.result
                val elements = result?.clue_list ?: ArrayList()

                // Every item in one response shares one reference time, so their countdowns tick
                // together. bindCountdown relies on this stamp being set.
                val now = Date()
                for (item in elements) {
                    item.lastTimeFlagDate = now
                }

                if (page == 1) {
                    adapter.setNewData(elements)
                    binding.refreshLayout.isRefreshing = false

                    // The empty view is set only after a first page with no items.
                    if (elements.isEmpty()) {
                        adapter.setEmptyView(R.layout.empty_view, binding.rvRenters)
                    }
                } else {
                    adapter.addData(elements)
                    adapter.loadMoreComplete()
                }

                // A page shorter than the requested size of 20 marks the end of the list, which
                // stops further load-more calls. This includes an empty page.
                if (elements.size < 20) {
                    // 服务端无下一页
                    adapter.loadMoreEnd()
                }

                // currentPage only advances on success, so a failed next page is retried with the
                // same number.
                currentPage = page
            } else {
                // 第一页加载失败，显示 加载出错
                // 下一页加载失败显示 加载更多失败
                if (page == 1) {
                    loadingHelper.showError()
                    binding.refreshLayout.isRefreshing = false
                } else {
                    adapter.loadMoreFail()
                }
            }
        }
    }

    /**
     * 抢客
     */
    private fun grabClue(item: ClueListResp.Item) {
        val dialog = LoadingDialogs.createLoadingDialog(requireActivity())
        lifecycleScope.launch {
            dialog.show()

            val resp = ApiConfig.getApiRetrofit()
                .create(TouristsService::class.java)
                .fetchHouseLookClue(item.clue_id ?: "")
                .awaitCommonResp()
            // The dialog is dismissed before the result is checked, so it closes on both success
            // and failure.
            dialog.dismiss()

            if (resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
            } else {
                // 领取成功
                ToastUtil.showNormal("抢客成功！")
                (requireActivity() as GrabElvalioRentersActivity).refreshGrabbedFragment()
                // This count is taken before the reload, so 1 means the item just grabbed was the
                // last one.
                if (adapter.itemCount == 1) {
                    // 列表只剩最后一条时切换 Tab
                    (requireActivity() as GrabElvalioRentersActivity).selectTab(1)
                }

                // 重新刷新全部列表第一页数据
                loadClues(1)
            }
        }
    }
}
