package com.gardevik.homemodule.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.house.api.HouseApi
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.CommonResp
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.SheetTaskListAdapter
import com.gardevik.homemodule.bean.SurveyTaskListData
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment
import gx.SheetTaskCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.bravelin.BaseObserver
import network.api.ApiConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * SheetHouseActivity's task pages: status 1 the grabbed tasks (已抢任务), status 2 the submitted
 * ones (已提交任务). Written from its callers: newInstance(status) and SheetTaskListAdapter, whose
 * countdown ending reloads the list; it also reloads when the activity posts "sheetHouseRefresh".
 */
class SheetTaskListFragment : RxFragment() {

    private val adapter: SheetTaskListAdapter by lazy { SheetTaskListAdapter(requireArguments().getInt("status")) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sheet_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.callback = object : SheetTaskCallback {
            override fun onCountDownFinish(position: Int) {
                loadTasks()
            }
        }
        adapter.bindToRecyclerView(view.findViewById<RecyclerView>(R.id.rvSheet))
        view.findViewById<SwipeRefreshLayout>(R.id.srlSheet).setOnRefreshListener { loadTasks() }
        EventBus.getDefault().register(this)
        loadTasks()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        adapter.cancelCountDowns()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommonBean) {
        if (event.key == "sheetHouseRefresh") {
            loadTasks()
        }
    }

    private fun loadTasks() {
        val params = mapOf<String, Any>("status" to adapter.status)
        ApiConfig.getApiRetrofit().create(HouseApi::class.java).surveyTaskList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(object : BaseObserver<SurveyTaskListData>() {
                override fun onData(data: SurveyTaskListData?) {
                    view?.findViewById<SwipeRefreshLayout>(R.id.srlSheet)?.isRefreshing = false
                    adapter.cancelCountDowns()
                    adapter.setNewData(data?.data?.toMutableList())
                }

                override fun onFailure(resp: CommonResp<SurveyTaskListData>?) {
                    view?.findViewById<SwipeRefreshLayout>(R.id.srlSheet)?.isRefreshing = false
                    ToastUtil.showWarning(resp?.msg)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    view?.findViewById<SwipeRefreshLayout>(R.id.srlSheet)?.isRefreshing = false
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(status: Int): SheetTaskListFragment = SheetTaskListFragment().apply {
            arguments = Bundle().apply { putInt("status", status) }
        }
    }
}
