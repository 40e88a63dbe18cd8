/*
 * Lists the houses of the communities passed in markList, one page at a time, with pull-to-refresh
 * and load-more both going through loadHouses. The community ids are joined once in onCreate and
 * sent with every request. page holds the last page that loaded, so load-more asks for the next
 * one, and a failed request leaves it unchanged. Page 1 replaces the list, and any other page
 * appends.
 */
package com.gardevik.homemodule.ui

import android.graphics.Color
import android.os.Bundle
import app.home.api.HomeApiService
import app.navigation.Router
import app.util2.CityUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HomeHouseListAdapter
import com.gardevik.homemodule.bean.HouseListBean
import com.gardevik.homemodule.bean.HouseResBean
import com.gardevik.homemodule.bean.MarkListBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_nearby_house_list2.*
import net.bravelin.BaseObserver
import network.api.ApiConfig

/**
 * 地图找房的附近房源：地图上标出的小区（markList）里的房源，一页 20 套。
 */
class NearbyHouseListActivity : BaseMvpActivity<NearbyHouseList2Activity.NoOpPresenter>() {

    /**
     * Starts empty; only loadHouses's success callback replaces or extends its data.
     */
    private val houseAdapter = HomeHouseListAdapter(arrayListOf())

    private var subdistrictIds = ""

    /**
     * Set only when a page arrives, never when one is asked for.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)
        val markList = intent.getParcelableArrayListExtra<MarkListBean>("markList").orEmpty()
        // Marks without an id are dropped: ids 12, null, 15 give "12,15", and an empty list gives
        // an empty string.
        subdistrictIds = markList.mapNotNull { it.id }.joinToString(",")
        // The count comes from the caller's house_count extra, 0 when absent, not from the loaded
        // list.
        toolbar.setCustomTitle("附近共${intent.getIntExtra("house_count", 0)}套房源")
        rvHouses.adapter = houseAdapter
        houseAdapter.setOnLoadMoreListener({ loadHouses(page + 1) }, rvHouses)
        refreshLayout.setOnRefreshListener { loadHouses(1) }
        houseAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            // Rows are read back as HouseResBean to get the id passed to the detail page.
            bundle.putString("house_id", (houseAdapter.data[position] as HouseResBean).house_id)
            Router.openWithBundle(this, "/OARHouseModule/goToHouseDetail", bundle)
        }
        loadHouses(1)
    }

    override fun getLayoutId(): Int = R.layout.activity_nearby_house_list2

    override fun createPresenter() = NearbyHouseList2Activity.NoOpPresenter()

    private fun loadHouses(pageNum: Int) {
        // P carries the page number and S the page size, 20, which the end check in onData also
        // uses.
        val params = mutableMapOf<String, Any>(
            "subdistrict_id" to subdistrictIds, "city_id" to CityUtils.getCurrentCityId(),
            "P" to pageNum.toString(), "S" to "20"
        )
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java).fetchHouseList(params)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.compose(bindToLifecycle())
            ?.subscribe(object : BaseObserver<HouseListBean>() {
                override fun onData(data: HouseListBean?) {
                    val houses = ArrayList<MultiItemEntity>(data?.list.orEmpty())
                    page = pageNum
                    refreshLayout.isRefreshing = false
                    if (pageNum == 1) houseAdapter.setNewData(houses) else houseAdapter.addData(houses)
                    // A short page ends load-more: 13 houses on page 3 stops it, while exactly 20
                    // keeps it on and the next scroll asks for page 4.
                    if (houses.size < 20) houseAdapter.loadMoreEnd() else houseAdapter.loadMoreComplete()
                }

                override fun onFailure(t: CommonResp<HouseListBean>?) {
                    refreshLayout.isRefreshing = false
                    houseAdapter.loadMoreFail()
                }
            })
    }

    override fun refresh() {
    }
}
