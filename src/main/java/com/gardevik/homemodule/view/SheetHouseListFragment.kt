/*
 * Shows one list of houses filtered by type and area, read from the arguments create() stores. It
 * reloads on first view, on pull-to-refresh and on the sheetHouseRefresh event. Every load is tied
 * to the view's life: requests are dropped at DESTROY_VIEW, and the bus listener is removed then
 * too, matching its registration in onViewCreated. Replies look the refresh spinner up through
 * view, which is null once the view is gone.
 */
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
import com.gardevik.homemodule.adapter.SheetHouseListAdapter
import com.gardevik.homemodule.bean.Area
import com.gardevik.homemodule.bean.SurveyHouseListData
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.bravelin.BaseObserver
import network.api.ApiConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * SheetHouseActivity's first page (待拍房源): the houses waiting to be photographed in the areas
 * the header gave. Written from its callers: create(type, area) and SheetHouseListAdapter; it
 * reloads when the activity posts "sheetHouseRefresh".
 */
class SheetHouseListFragment : RxFragment() {

    /**
     * Holds the last loaded list; only a successful loadHouses replaces it.
     */
    private val adapter = SheetHouseListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sheet_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.bindToRecyclerView(view.findViewById<RecyclerView>(R.id.rvSheet))
        view.findViewById<SwipeRefreshLayout>(R.id.srlSheet).setOnRefreshListener { loadHouses() }
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists and onRefreshEvent may reload safely into it.
        EventBus.getDefault().register(this)
        loadHouses()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommonBean) {
        // CommonBean events with any other key are ignored.
        if (event.key == "sheetHouseRefresh") {
            loadHouses()
        }
    }

    /** The area ids go as one comma-separated value; none means every area. */
    private fun loadHouses() {
        // Arguments are required, so a fragment built without create() throws
        // IllegalStateException here. For example, areas with ids 3 and 7 send area_id "3,7".
        val params = mapOf<String, Any>(
            "type" to requireArguments().getInt("type"),
            "area_id" to (requireArguments().getStringArrayList("area_ids") ?: arrayListOf()).joinToString(",")
        )
        ApiConfig.getApiRetrofit().create(HouseApi::class.java).surveyHouseList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(object : BaseObserver<SurveyHouseListData>() {
                override fun onData(data: SurveyHouseListData?) {
                    view?.findViewById<SwipeRefreshLayout>(R.id.srlSheet)?.isRefreshing = false
                    // The whole list is replaced rather than appended; this list has no paging.
                    adapter.setNewData(data?.data?.toMutableList())
                }

                override fun onFailure(resp: CommonResp<SurveyHouseListData>?) {
                    view?.findViewById<SwipeRefreshLayout>(R.id.srlSheet)?.isRefreshing = false
                    // A server refusal shows its message, while onError only stops the spinner
                    // after the base handling and keeps the rows already shown.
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
        fun create(type: Int, area: List<Area>?): SheetHouseListFragment = SheetHouseListFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                // Areas without an id are left out, and a null area list stores an empty one,
                // which loadHouses sends as an empty area_id.
                putStringArrayList("area_ids", ArrayList(area.orEmpty().mapNotNull { it.id }))
            }
        }
    }
}
