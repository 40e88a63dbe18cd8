/*
 * Shows a dashboard for platform renters from one fetchClueFromOnlineLook call: call counts,
 * service and rating counts, area ranking with a hot mark, the day's call list and a Q&A list.
 * onViewCreated sets up both RecyclerViews and pull-to-refresh, then loads once. load runs the
 * request on an io thread and delivers the answer on the main thread. bindToLifecycle ends the
 * subscription with the fragment, so a late answer is not delivered to a destroyed view. Every
 * outcome stops the refresh spinner, and only a successful answer with data reaches show.
 */
package com.gardevik.tourists.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.Router
import app.tourists.api.TouristsService
import app.ui.binding.FragmentPlatformRentersBinding
import com.elvalio.baseui.toast.ToastUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.trello.rxlifecycle2.components.support.RxFragment
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.PlatformCallAdapter
import com.gardevik.tourists.adapter.PlatformQuestionAdapter
import com.gardevik.tourists.entity.ClueFromOnlineLookResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.bravelin.BaseObserver
import network.api.ApiConfig

/**
 * 平台租客：今日来电与未接数、本月服务与评价数、区域排名，今日来电列表和常见问答（fetchClueFromOnlineLook）。
 */
@SensorsDataFragmentTitle(title = "平台租客")
class PlatformRentersFragment : RxFragment() {

    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPlatformRentersBinding

    /**
     * On each successful load it is given call_list through setNewData, which replaces the rows,
     * so a refresh does not duplicate them.
     */
    private val callAdapter = PlatformCallAdapter()

    /**
     * Taps on a child view of a question row open that row's action_url through Router.
     */
    private val questionAdapter = PlatformQuestionAdapter().apply {
        setOnItemChildClickListener { _, _, position ->
            Router.open(context, getItem(position)?.action_url)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPlatformRentersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRenters.layoutManager = LinearLayoutManager(context)
        binding.rvRenters.adapter = callAdapter
        binding.rvQaList.layoutManager = LinearLayoutManager(context)
        binding.rvQaList.adapter = questionAdapter
        // A pull reruns the same request, and the observer below clears the spinner on success,
        // failure and error alike.
        binding.refreshLayout.setOnRefreshListener { load() }
        load()
    }

    private fun load() {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchClueFromOnlineLook()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<ClueFromOnlineLookResp>() {
                // With null data the spinner stops but every label and list keeps what the last
                // good answer showed.
                override fun onData(data: ClueFromOnlineLookResp?) {
                    binding.refreshLayout.isRefreshing = false
                    data?.let { show(it) }
                }

                // Gets the response that BaseObserver hands over as a failure and toasts its msg.
                override fun onFailure(resp: CommonResp<ClueFromOnlineLookResp>?) {
                    binding.refreshLayout.isRefreshing = false
                    ToastUtil.showError(resp?.msg)
                }

                override fun onError(throwable: Throwable) {
                    // super runs first so BaseObserver's own error handling still happens before
                    // the spinner is cleared.
                    super.onError(throwable)
                    binding.refreshLayout.isRefreshing = false
                }
            })
    }

    private fun show(data: ClueFromOnlineLookResp) {
        // A missing count shows as the label followed by " 0", so the line never prints "null" for
        // these four counts.
        binding.tvTodayCallCnt.text = getString(R.string.today_call_cnt) + " " + (data.today_call_cnt ?: "0")
        binding.tvTodayMissCallCnt.text = getString(R.string.today_miss_call_cnt) + " " + (data.today_miss_call_cnt ?: "0")
        binding.tvServerNum.text = getString(R.string.server_num) + " " + (data.service_cnt ?: "0")
        binding.tvLandNum.text = getString(R.string.land_num) + " " + (data.eval_cnt ?: "0")
        // The rank is appended exactly as the server sent it, with no default.
        binding.regionalRanking.text = getString(R.string.regional_ranking) + " " + data.area_sort.sort_no
        // 热门区域才显示标记
        binding.tvMark.visibility = if (data.area_sort.is_hot == "1") View.VISIBLE else View.GONE
        // Both lists are replaced wholesale, so rows the server dropped disappear after a refresh.
        callAdapter.setNewData(data.call_list)
        questionAdapter.setNewData(data.question_list)
    }
}
