package com.gardevik.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import app.common.keys.GlobalConfig
import app.home.api.HomeApiService
import app.navigation.Router
import app.presenter.PresenterLifecycle
import app.util2.AppPrefs
import app.util2.MediaFileUtils
import app.util2.ShareUtil
import app.util2.StringUtil
import app.util2.UserPrefs
import app.util2.LoadingDialogs
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elvalio.baseui.toast.ToastUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HomeHouseListAdapter
import com.gardevik.homemodule.bean.HouseResBean
import com.gardevik.homemodule.bean.OtherHouseList
import com.gardevik.homemodule.bean.ShareDataEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_nearby_house_list2.*
import net.bravelin.BaseObserver
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import com.tbruyelle.rxpermissions2.RxPermissions
import tiktok.TiktokApi
import tiktok.TiktokApiFactory

/**
 * 同小区房源、附近房源
 */
class NearbyHouseList2Activity : BaseMvpActivity<NearbyHouseList2Activity.NoOpPresenter>() {

    private val houseAdapter = HomeHouseListAdapter(arrayListOf()) //房源列表

    private var houseId: String? = ""

    private var houseFrom: String? = ""

    private var page = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)

        rvHouses.adapter = houseAdapter
        houseAdapter.setOnLoadMoreListener({
            // Requests the page after the last one loaded successfully, not the last one
            // attempted.
            loadHouses(page + 1)
        }, rvHouses)

        houseId = intent.getStringExtra("house_id")
        houseFrom = intent.getStringExtra("house_from") //1同小区，其余为附近
        toolbar.setCustomTitle(if (houseFrom == "1") "同小区房源" else "附近三公里房源")

        // The error view's retry action reloads from the first page.
        dataHelper.bindTargetView(refreshLayout) { loadHouses(1) }
        loadHouses(1)

        //刷新
        refreshLayout.setOnRefreshListener { loadHouses(1) }
        //条目点击
        houseAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter?.data?.get(position) as HouseResBean
            // 会员房源
            if (bean.is_member == "1") {
                SensorsDataAPI.sharedInstance().track("vipMaskClickEvent")
                if (bean.not_show == "1") {
                    // A hidden member listing with no remaining package count sends the user to
                    // the VIP centre, or to login when signed out, and never opens the detail
                    // page.
                    if (bean.vip_house_cnt == 0) {
                        if (StringUtil.isLoggedIn(this)) {
                            Router.open(this, "/OARUserInfoModule/vipCenterPage")
                        } else {
                            Router.open(this, "/OARUserInfoModule/presentLoginPage")
                        }
                        return@setOnItemClickListener
                    }
                    // Falls through to the detail page after telling the user one package unit is
                    // used.
                    ToastUtil.showNormal("消耗1套餐数")
                }
            }
            //房源详情
            val bundle = Bundle().apply {
                putString("house_id", bean.house_id)
                putString("need_return_info", houseAdapter.title)
                // The position is reported within a block of ten, e.g. position 13 gives "1-4".
                putString("position_info", "1-${position % 10 + 1}")
                putString("entrance", "19")
            }
            if (StringUtil.isNotEmpty(UserPrefs.getUserId(this))) {
                Router.openWithBundle(this, "/OARHouseModule/goToHouseDetail", bundle)
            } else { //没有登录 跳登录页面
                bundle.putString("next_page_path", "/OARHouseModule/goToHouseDetail")
                Router.openWithBundle(this, "/OARUserInfoModule/presentLoginPage", bundle)
            }
        }
        //条目子控件点击事件
        houseAdapter.setOnItemChildClickListener { _, view, position ->
            val bean = houseAdapter.data[position] as? HouseResBean
            if (view.id == R.id.tvSendTiktok) {
                if (!StringUtil.isLoggedIn(this)) {
                    Router.open(this, "/OARUserInfoModule/presentLoginPage")
                    return@setOnItemChildClickListener
                }
                val tiktokApi: TiktokApi = TiktokApiFactory.create(this)
                if (tiktokApi.isAppInstalled()) {
                    // 请求分享数据
                    shareHouse(bean?.house_id ?: return@setOnItemChildClickListener)
                } else {
                    ToastUtil.showWarning("请先安装抖音")
                }
            } else if (view.id == R.id.tvSendWechat) {
                if (!StringUtil.isLoggedIn(this)) {
                    Router.open(this, "/OARUserInfoModule/presentLoginPage")
                    return@setOnItemChildClickListener
                }
                val bundle = Bundle()
                bundle.putString("houseId", bean?.house_id)
                Router.openWithBundle(this, "/OARHouseModule/shareHouseDetailPage", bundle)
            }
        }
    }

    // 申请读写权限后下载视频文件
    @SuppressLint("CheckResult")
    fun shareData(data: ShareDataEntity) {
        val videoUrl = data.video_url
        // Permission is requested only when a video URL exists; otherwise the share ends with a
        // failure message.
        if (!videoUrl.isNullOrEmpty()) {
            val rxPermissions2 = RxPermissions(this)
            rxPermissions2.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe {
                    // The download starts only when both storage permissions are granted.
                    if (it) { // 已授权
                        downloadVideo(data.video_url, data.share_id)
                    } else { // 未授权
                        ToastUtil.showWarning("请开启读写权限")
                    }
                }
        } else {
            ToastUtil.showWarning("视频下载失败")
        }
    }

    //分享抖音过程
    @SuppressLint("CheckResult")
    private fun downloadVideo(videoUrl: String?, shareId: String?) {
        val progressDialog: Dialog = LoadingDialogs.initLoadingDialogWithMsg(this@NearbyHouseList2Activity, "下载中…")
        LoadingDialogs.showSafely(progressDialog, this)
        // The last observeOn wins, so the success and error callbacks run on the main thread and
        // can touch the dialog and start the share.
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java).downloadFileUrl(videoUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            // The file name uses the current time in milliseconds, so each download gets a new
            // file.
            .map { MediaFileUtils.writeBodyToFile(GlobalConfig.cityName, it, "${System.currentTimeMillis()}.mp4") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe({
                // The dialog is closed after the file is written and before it is shared.
                LoadingDialogs.dismissSafely(progressDialog, this)
                val file = it
                // The written file's path is saved under "share_tiktok_video_cache".
                AppPrefs.putString("share_tiktok_video_cache", file.absolutePath) //保存文件路径
                ShareUtil.shareVideo(this, shareId, file.absolutePath)
            }, {
                ToastUtil.showError("下载失败")
                LoadingDialogs.dismissSafely(progressDialog, this)
            })
    }

    /**
     * 获取 视频地址 、分享id
     * */
    fun shareHouse(houseId: String) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java).getShareId(houseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            ?.subscribe(object : LoadingObserver<ShareDataEntity>(this@NearbyHouseList2Activity) {
                override fun onData(t: ShareDataEntity?) {
                    super.onData(t)
                    // A null share payload is dropped without any message.
                    t?.let { shareData(it) }
                }
            })
    }


    override fun getLayoutId(): Int = R.layout.activity_nearby_house_list2

    override fun createPresenter(): NoOpPresenter = NoOpPresenter()

    private fun loadHouses(pageNum: Int) {
        val parameters: MutableMap<String, String> = mutableMapOf()
        parameters["house_id"] = houseId ?: ""
        parameters["p"] = pageNum.toString()
        // Page and size are sent under both lower and upper case keys with the same values.
        parameters["P"] = pageNum.toString()
        parameters["s"] = "20"
        parameters["S"] = "20"
        parameters["is_show_all"] = "1"
        parameters["house_from"] = houseFrom ?: ""

        ApiConfig.getApiRetrofit().create(HomeApiService::class.java).getSubdistrictNearbyHouseList(parameters)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<OtherHouseList>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Only the first page swaps the whole view for the loading state; later pages
                    // keep the list visible and rely on the adapter's footer.
                    if (pageNum == 1) {
                        dataHelper.onStart()
                    }
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    if (pageNum == 1) {
                        dataHelper.onRetry()
                    } else {
                        houseAdapter.loadMoreFail()
                    }
                }

                override fun onData(data: OtherHouseList?) {
                    val houseList = ArrayList<MultiItemEntity>(data?.houseResBeanList ?: emptyList())
                    // The page counter advances only when a page arrives, so a failed load-more
                    // retries the same page number instead of skipping it.
                    page = pageNum // 只有成功才更新页码
                    if (pageNum == 1) {
                        // Clears the pull-to-refresh spinner, since a refresh also reloads page 1
                        // through this path.
                        refreshLayout.isRefreshing = false
                        dataHelper.onStop()
                        houseAdapter.setNewData(houseList)
                    } else {
                        houseAdapter.addData(houseList)
                        houseAdapter.loadMoreComplete()
                    }

                    // A page shorter than the requested size of 20 is taken as the last one and
                    // stops further load-more calls; an empty or null list also ends paging.
                    if (houseList.size < 20) {
                        houseAdapter.loadMoreEnd()
                    }
                }

                // A server-side failure is handled like a network error: the first page shows the
                // error state, later pages mark load-more as failed so it can be retried.
                override fun onFailure(t: CommonResp<OtherHouseList>?) {
                    if (pageNum == 1) {
                        dataHelper.onRetry()
                    } else {
                        houseAdapter.loadMoreFail()
                    }
                }
            })
    }

    override fun refresh() {
    }

    /**
     * Presenter with empty lifecycle methods; this screen does its requests directly in the
     * activity.
     */
    class NoOpPresenter : PresenterLifecycle {
        override fun onCreate2() {
        }

        override fun onDestroy() {
        }
    }

}
