package com.gardevik.tourists.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.tourists.api.TouristsService
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.trello.rxlifecycle2.components.support.RxFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.PushCluesAdapter
import com.gardevik.tourists.entity.CluePushListBean
import org.greenrobot.eventbus.EventBus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_push_clues.*
import com.trello.rxlifecycle2.android.FragmentEvent
import city.dialog.MapUtils
import app.navigation.Router
import network.api.ApiConfig
import net.bravelin.LoadingObserver
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import com.tbruyelle.rxpermissions2.RxPermissions
import util.AppSettingsUtils
import java.util.concurrent.TimeUnit

/**
 * Lists push clues near the device location and refreshes the visible countdowns once a second
 * while the fragment is shown and resumed.
 */
class PushCluesFragment : RxFragment(), View.OnClickListener {

    val adapter = PushCluesAdapter()

    // 经度
    private var longitude = 0.0

    // 纬度
    private var latitude = 0.0
    private var locationClient: AMapLocationClient? = null
    /**
     * Last page that loaded successfully; ClueListCallback sets it only on success, so a failed
     * load-more retries the same page + 1.
     */
    internal var page = 1

    // 是否历史客源
    private var isHistory = false

    // 当前在带看的Push Id
    internal var daikanPushId: String? = null

    private var pollingDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_push_clues, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved state wins over arguments, so the history flag survives recreation even if
        // arguments change.
        isHistory = if (savedInstanceState != null) {
            savedInstanceState.getBoolean("is_history")
        } else {
            arguments?.getBoolean("is_history") ?: false
        }
        // 如果是历史客源
        if (isHistory) {
            ll_refresh.visibility = View.GONE
        }

        rvRenters.adapter = adapter
        blt_tv_refresh.setOnClickListener(this)
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.getItem(position)
                    ?.let { claimClue(it) }
        }

        // 上拉刷新
        adapter.setOnLoadMoreListener({
            // Loads the page after the last successful one and does not advance page itself.
            loadPage(page + 1)
        }, rvRenters)

        refreshLayout.setOnRefreshListener {
            // Pull-to-refresh asks for a new location fix first; the list reloads from page 1 only
            // once that fix arrives.
            requestLocationPermission()
        }
        ll_current_daikan.setOnClickListener(this)
        blt_tv_start_location.setOnClickListener(this)

        // 在初始化的时候就开始定位
        requestLocationPermission()
        EventBus.getDefault().register(this)
    }

    @SuppressLint("CheckResult")
    private fun requestLocationPermission(userInitiate: Boolean = false) {
        val permissionRequester = RxPermissions(requireActivity())
        permissionRequester.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe { permission ->
                // 授权成功 开始定位
                if (permission.granted) {
                    showLocationPlaceholder(false)
                    initLocationClient()
                } else {
                    // 判断是否需要主动弹框（需用户操作触发）并且不再询问过
                    if (userInitiate && !permission.shouldShowRationale) {
                        showLocationPermissionDialog()
                    }
                    showLocationPlaceholder(true)
                }
            }
    }

    /**
     * 是否显示定位权限的view
     */
    private fun showLocationPlaceholder(showPlaceHolder: Boolean) {
        ll_location_place_holder.isVisible = showPlaceHolder
        ll_content.isGone = showPlaceHolder
    }

    /**
     * 显示申请权限的dialog
     */
    private fun showLocationPermissionDialog() {
        val messageDialog = BltMessageDialog()
        messageDialog.setTitle("提示")
        messageDialog.setMessage("您需要到设置页面开启定位授权")
        messageDialog.setStyle(2)
        messageDialog.setConfirmText("去设置")
        messageDialog.setSelectListener { dialog, which ->
            if (which == BltMessageDialog.CLICK_CONFIRM) {
                AppSettingsUtils.openAppSettings(messageDialog.requireActivity())
            }
            dialog.dismissSafely()
        }
        messageDialog.showDialog(childFragmentManager)
    }

    private fun initLocationClient() {
        // Destroys the old client before replacing it, so repeated refreshes do not leave earlier
        // clients running.
        locationClient?.onDestroy()
        locationClient = MapUtils.createLocationClient(this.activity)
        val aMapLocationClientOption = AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            isNeedAddress = true
            // One-shot fix: each refresh gets exactly one callback and so one page-1 load.
            isOnceLocation = true
            isMockEnable = false
        }
        locationClient?.setLocationOption(aMapLocationClientOption)

        locationClient?.setLocationListener { location ->
            if (location.errorCode == 0) {
                latitude = location.latitude
                longitude = location.longitude
                refreshLayout.isRefreshing = true
                loadPage(1)
            } else {
                refreshLayout.isRefreshing = false
                ToastUtil.showError("定位失败")
            }
        }
        locationClient?.startLocation()
    }

    private fun loadPage(page: Int) {
        val longitude: Double = this.longitude
        val latitude: Double = this.latitude
        // 0.0/0.0 means no fix has arrived yet, so nothing is requested until a location is known.
        if (longitude == 0.0 && latitude == 0.0) {
            return
        }

        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .fetchDemandPushList(page, latitude, longitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(ClueListCallback(page, this))
    }

    private fun claimClue(item: CluePushListBean.Item) {
        val id: String? = item.push_id
        // A blank id would send an empty claim and open a detail page with no id.
        if (id.isNullOrBlank()) return

        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .grabDemand(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(object : LoadingObserver<String>(requireActivity()) {
                override fun onData(t: String?) {
                    super.onData(t)
                    try {
                        val json = JSONObject(t)
                        /**
                         * is_sign=0 跳转返回的url
                         * 其他情况 抢客成功
                         */
                        if (json.getString("is_sign") == "0") {
                            // On is_sign "0" the server sends a page to open instead of confirming
                            // the claim.
                            val jumpUrl = json.getString("url") ?: return
                            openWebPage(jumpUrl)
                        } else {
                            ToastUtil.showSuccess("抢客成功！")
                            loadPage(1)

                            openClueDetail(id)
                        }
                    } catch (e: Throwable) {
                        ToastUtil.showSuccess("抢客成功！")
                        loadPage(1)
                        openClueDetail(id)
                    }
                }
            })
    }

    override fun onDestroy() {
        locationClient?.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters in onDestroyView to pair with register in onViewCreated, so recreating the
        // view never registers twice.
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        // Polling stops in onStop but only restarts in onResume, and only when not hidden.
        stopPolling()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            startPolling()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // 显示时开启轮询，隐藏时停止
        if (!hidden) {
            // Unhiding a paused fragment must not start polling; onResume will start it later.
            if (isResumed) {
                startPolling()
            }
        } else {
            stopPolling()
        }
    }

    /**
     * 开启轮询，每秒刷新可见的列表项
     */
    internal fun startPolling() {
        // Disposes any earlier timer first, so repeated calls (for example after each successful
        // load) keep only one timer.
        pollingDisposable?.dispose()
        // Starts at once (delay 0), then ticks every second.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // The handle is stored here rather than from subscribe(), so stopPolling can
                    // dispose it.
                    pollingDisposable = d
                }

                override fun onNext(num: Long) {
                    val childCount = rvRenters.childCount
                    for (i in 0 until childCount) {
                        val child: View = rvRenters.getChildAt(i)
                        val vh: BaseViewHolder =
                            child.getTag(R.layout.recycle_item_push_clues) as BaseViewHolder?
                                ?: continue
                        val position = rvRenters.getChildAdapterPosition(child)
                        // Adapter positions include headers; subtracting them gives the data
                        // index, for example position 3 with 1 header is item 2.
                        val pos = position - adapter.headerLayoutCount
                        // Stale children during a data change can point past the list, so those
                        // indexes are skipped.
                        if (pos < 0 || pos >= adapter.data.size) continue
                        val clueBean: CluePushListBean.Item = adapter.getItem(pos) ?: continue
                        adapter.bindTripCountdown(vh, clueBean)
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * 停止轮询
     */
    private fun stopPolling() {
        pollingDisposable?.dispose()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.blt_tv_refresh -> {
                refreshLayout.isRefreshing = true
                loadPage(1)
            }
            R.id.ll_current_daikan -> {
                if (daikanPushId.isNullOrBlank()) return
                // Safe to force-unwrap after the blank check, since the main thread is the only
                // writer.
                openClueDetail(daikanPushId!!)
            }
            R.id.blt_tv_start_location -> {
                requestLocationPermission(true)
            }
        }
    }

    /**
     * 跳转网页
     */
    private fun openWebPage(url: String) {
        val bundle = Bundle()
        bundle.putString("web_url", url)
        Router.openWithBundle(activity, "/OARWebModule/generalWebViewPage", bundle)
    }

    private fun openClueDetail(id: String) {
        val intent = Intent(activity, ClueNavigationActivity::class.java)
        intent.putExtra("push_id", id)
        startActivity(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_history", isHistory)
    }

    @Subscribe
    fun onDaikanCloseEvent(event: CommonBean) {
        if (event.key == "daikan_close") {
            loadPage(1)
        }
    }

}
