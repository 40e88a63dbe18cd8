package com.gardevik.tourists.ui.elvalio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.tourists.api.TouristsService
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.config.VisibleChangeListenerFragment
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ClueListResp
import app.ui.binding.FragmentGrabbedRentersBinding
import image.applyRoundOutline
import com.bumptech.glide.RequestManager
import io.rong.imkit.RongIM
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.api.ApiConfig
import app.util2.awaitCommonResp
import app.ui.common.LoadingStatusController
import java.text.SimpleDateFormat
import java.util.Locale

class GrabbedElvalioRentersFragment : VisibleChangeListenerFragment() {
    /**
     * The adapter is created lazily on first access, after the fragment is attached, so the image
     * loader is bound to this fragment's lifecycle.
     */
    private val adapterLazy = lazy { ClueAdapter(Glide.with(this)) }

    private val adapter: ClueAdapter by adapterLazy

    private val statusHelper: LoadingStatusController = LoadingStatusController()

    private lateinit var binding: FragmentGrabbedRentersBinding

    private var loadJob: Job? = null

    private var pageIndex = 1

    private var isIdle = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGrabbedRentersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRenters.adapter = adapter
        statusHelper.bindTargetView(binding.refreshLayout) {
            loadPage(1)
        }
        binding.refreshLayout.setOnRefreshListener { refreshFirstPage() }
        adapter.setOnLoadMoreListener({ loadNextPage() }, binding.rvRenters)
        adapter.setOnItemClickListener { baseAdapter, itemView, position -> onClueItemClick(baseAdapter, itemView, position) }
        loadPage(1)
    }

    private fun loadPage(pageIndex: Int) {
        isIdle = false
        val params = mapOf("P" to pageIndex.toString(), "S" to "20")
        // Only one request runs at a time. Starting a refresh cancels a pending load-more, so late
        // results cannot append to or overwrite the new first page.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            if (pageIndex == 1) {
                statusHelper.showLoading()
            }
            val commonResp = ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchMyClueList(params).awaitCommonResp()
            if (commonResp.code == 0) {
                statusHelper.showContent()
                val result = commonResp.result
                val clueList = result?.clue_list ?: ArrayList()
                if (pageIndex == 1) {
                    adapter.setNewData(clueList)
                    binding.refreshLayout.isRefreshing = false
                    if (clueList.isEmpty()) {
                        adapter.setEmptyView(R.layout.empty_view, binding.rvRenters)
                    }
                } else {
                    adapter.addData(clueList)
                    adapter.loadMoreComplete()
                }
                // A page shorter than the requested size "20" is taken as the last one, and
                // further load-more stops. An empty first page also ends paging.
                if (clueList.size < 20) {
                    adapter.loadMoreEnd()
                }

                // The page counter moves only after a successful response, so a failed load-more
                // retries the same page.
                this@GrabbedElvalioRentersFragment.pageIndex = pageIndex
            } else {
                // Only a first-page failure replaces the list with the error state. A failed later
                // page keeps the loaded rows and lets the adapter offer a retry.
                if (pageIndex == 1) {
                    binding.refreshLayout.isRefreshing = false
                    statusHelper.showError()
                } else {
                    adapter.loadMoreFail()
                }
            }
        }
    }

    private fun refreshFirstPage() {
        loadPage(1)
    }

    private fun loadNextPage() {
        loadPage(pageIndex + 1)
    }

    fun retryLoadClues() {
        // isIdle becomes false once any load has started and is never set back. After that point,
        // a retry is deferred until the fragment is visible again.
        if (!isIdle) {
            doOnNextVisible("loadClues") {
                loadPage(1)
            }
        }
    }

    private fun onClueItemClick(baseAdapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
        val item = adapter.getItem(position) ?: return
        RongIM.getInstance().startGroupChat(requireActivity(), item.im_group_id, "")
    }

    class ClueAdapter(private val glideRequest: RequestManager) :
        BaseQuickAdapter<ClueListResp.Item, BaseViewHolder>(R.layout.item_grabbed_elvalio_renters) {

        private val dateFormat = SimpleDateFormat("y/M/d H:m", Locale.CHINA)

        override fun convert(helper: BaseViewHolder, item: ClueListResp.Item) {
            glideRequest.load(item.head_portrait)
                .placeholder(R.mipmap.icon_header_default)
                .error(R.mipmap.icon_header_default)
                .into(helper.getView<ImageView>(R.id.iv_avatar))

            // create_time is given in seconds
            val time = (item.create_time?.toLongOrNull() ?: 0L) * 1000
            // A missing or non-numeric create_time becomes 0 and shows an empty date rather than
            // the epoch.
            if (time > 0) {
                // The year pattern "y" prints a four-digit year, so substring(2) drops the first
                // two characters. For example, a value formatted as "2023/5/7 9:3" shows as
                // "23/5/7 9:3". Minutes are unpadded because the pattern uses "m", not "mm".
                helper.setText(R.id.tv_date_time, dateFormat.format(time).substring(2))
            } else {
                helper.setText(R.id.tv_date_time, "")
            }
            helper.setText(R.id.tv_nickname, item.nickname)
                .setText(R.id.tv_content, item.text)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            val holder = super.onCreateDefViewHolder(parent, viewType)
            // The circular outline is applied once per created holder, not on every bind.
            holder.getView<View>(R.id.iv_avatar).applyRoundOutline(circle = true)
            return holder
        }
    }
}
