package app.home2

import android.annotation.SuppressLint
import android.app.Activity

import app.api.ApiService
import app.common.keys.GlobalConfig
import app.home.api.HomeApiService
import app.presenter.BasePresenter
import app.ui.common.LoadingStatusController
import app.util2.AppPrefs
import app.util2.LoadingDialogs
import app.util2.MediaFileUtils
import app.util2.getAliveActivity
import app.util2.ShareUtil
import app.util2.StringUtil

import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.AdEntity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.FaceVerifyInfo
import com.gardevik.base.entity.ReceiveHouseTaskEntity
import com.gardevik.base.entity.ShareEntity
import com.gardevik.base.entity.GardevikWxInfo
import com.gardevik.homemodule.bean.ConnectMobileEntity
import com.gardevik.homemodule.bean.FeedbackTypeInfo
import com.gardevik.homemodule.bean.HouseDetailBean
import com.gardevik.homemodule.bean.HouseDetailChatInfo
import com.gardevik.homemodule.bean.HouseFaqData
import com.gardevik.homemodule.bean.HouseFaqVip
import com.gardevik.homemodule.bean.LandMobile
import com.gardevik.homemodule.bean.OtherHouseList
import com.gardevik.homemodule.bean.OtherRoomHouseList
import com.gardevik.homemodule.bean.SaveHousePackageBean
import com.gardevik.homemodule.bean.ShareDataEntity
import com.gardevik.homemodule.bean.ShareQrCodeResp
import com.gardevik.homemodule.bean.UserCheckHouseResp
import com.gardevik.homemodule.bean.UserStatusBean

import api.view.HouseDetailView

import io.reactivex.schedulers.Schedulers

import network.api.ApiConfig

import net.bravelin.BaseObserver
import net.bravelin.LoadingCallback
import net.bravelin.LoadingObserver

import okhttp3.ResponseBody

/**
 * Each method builds its request from ApiConfig, binds it to the view lifecycle with
 * bindToLifecycle so callbacks stop once the view is gone, and forwards non-null results to the
 * view, which may itself be null by the time a response arrives.
 */
class HouseDetailPresenter2(
    view: HouseDetailView,
    private val loadingViewComponent: LoadingStatusController
) : BasePresenter<HouseDetailView>(view), OrderCheckoutView {

    /**
     * Guards the act_type "2" house check in saveHousePackage so it is sent at most once for the
     * life of this presenter, however often saveHousePackage is called.
     */
    private var actTwoSent = false

    override fun checkVipHouseProblem(houseId: String) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .checkVipHouseProblem(houseId)
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<HouseFaqVip>() {
                override fun onFailure(resp: CommonResp<HouseFaqVip>?) {
                    ToastUtil.showNormal(resp?.msg)
                }

                override fun onData(t: HouseFaqVip?) {
                    view?.showFaqVip(t)
                }
            })
    }

    override fun getHouseDetail(
        houseId: String,
        picTask: String,
        houseReturnInfo: String,
        positionInfo: String,
        entrance: String

    ) {
        val map = HashMap<String, Any>()
        map["house_id"] = houseId
        map["pic_task"] = picTask
        map["need_return_info"] = houseReturnInfo
        map["position"] = positionInfo
        map["entrance"] = entrance
        // Sent on every detail request with the fixed value "1".
        map["location_url_type"] = "1"
        // Only entrances "23" and "27" add from_trip; every other entrance sends the request
        // without that key.
        if (entrance == "23" || entrance == "27") {
            map["from_trip"] = "1"
        }
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java).getHouseDetail(map)
            .compose(bindToLifecycle())
            .subscribe(object : LoadingCallback<HouseDetailBean>(loadingViewComponent) {
                // The overridden onData calls super first so the loading status controller can
                // update before the view is given the detail; a null body reaches only the
                // controller.
                override fun onData(t: HouseDetailBean?) {
                    super.onData(t)
                    if (t != null) {
                        view?.showHouseDetail(t)
                    }
                }
            })
    }

    override fun hideVipHouse(houseId: String) {

        // The dialog is created and shown before subscribing and is dismissed in each of
        // onFailure, onData and onError, so every outcome closes it.
        val loadingDialog = LoadingDialogs.createLoadingDialogWithText(getActivity2(), "保护中...")
        loadingDialog.show()
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .hideVipHouse(mutableMapOf("house_id" to houseId))
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<String>() {
                override fun onFailure(resp: CommonResp<String>?) {
                    ToastUtil.showNormal(resp?.msg)
                    loadingDialog.dismiss()
                }

                override fun onData(t: String?) {
                    view?.showVipHouseHidden()
                    loadingDialog.dismiss()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadingDialog.dismiss()
                }

            })
    }

    override fun collectHouse(houseId: String, houseReturnInfo: String?) {
        val map = LinkedHashMap<String, Any>()
        // need_return_info is sent only when a value is given; with a null argument the request
        // carries only house_id.
        houseReturnInfo?.let {
            map["need_return_info"] = it
        }
        // A LinkedHashMap keeps insertion order, so need_return_info, when present, precedes
        // house_id in the map.
        map["house_id"] = houseId

        ApiConfig.getApiRetrofit().create(HomeApiService::class.java).collectHouse(map)
            ?.compose(bindToLifecycle())?.subscribe(object : LoadingObserver<String>(
                getActivity2().getAliveActivity()
            ) {
                override fun onData(result: String?) {
                    super.onData(result)
                    // The result string is passed to the view, which shows the followed state; a
                    // null result is passed as an empty string.
                    view?.showHouseCollected(result.orEmpty())
                }
            })
    }

    override fun checkLandRealMobile(houseId: String) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .checkLandRealMobile(houseId)
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<LandMobile>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onFailure(resp: CommonResp<LandMobile>?) {
                    ToastUtil.showNormal(resp?.msg)
                }

                override fun onData(t: LandMobile?) {
                    view?.showPhoneNumber(t?.land_mobile)
                }
            })
    }

    override fun getUserStatus(houseId: String) {
        val map = LinkedHashMap<String, Any>()
        map["house_id"] = houseId
        // The source value "2" is fixed for this status query.
        map["source"] = "2"
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getUserStatus(map)
            .compose(bindToLifecycle())
            ?.subscribe(object : LoadingObserver<UserStatusBean>(
                getActivity2().getAliveActivity()
            ) {
                override fun onData(result: UserStatusBean?) {
                    super.onData(result)
                    if (result != null) {
                        view?.showUserStatus(result)
                    }
                }
            })
    }

    override fun sendHousePhoto(houseId: String) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .sendHousePhoto(houseId)
            ?.compose(bindToLifecycle())?.subscribe(object : LoadingObserver<ShareEntity>(
                getActivity2().getAliveActivity()
            ) {
                override fun onData(result: ShareEntity?) {
                    super.onData(result)
                    if (result != null) {
                        view?.showShare(result)
                    }
                }
            })
    }

    override fun getFeedbackTypes(houseId: String) {
        val params = HashMap<String, Any>()
        params["house_id"] = houseId
        // The feedback type query is always marked as coming from the house detail page with from
        // "42".
        params["is_house_detail"] = "1"
        params["from"] = "42"
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getFeedbackTypes(params)
            ?.compose(bindToLifecycle())?.subscribe(object : LoadingObserver<FeedbackTypeInfo>(
                getActivity2().getAliveActivity()
            ) {
                override fun onData(result: FeedbackTypeInfo?) {
                    super.onData(result)
                    if (result != null) {
                        view?.showFeedbackTypes(result)
                    }
                }
            })
    }

    override fun cancelCollectHouse(houseId: String, houseReturnInfo: String?) {
        val map = LinkedHashMap<String, Any>()
        houseReturnInfo?.let {
            map["need_return_info"] = it
        }
        map["house_id"] = houseId

        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .cancelCollectHouse(map)
            ?.compose(bindToLifecycle())?.subscribe(object : LoadingObserver<String>(
                getActivity2().getAliveActivity()
            ) {
                override fun onData(result: String?) {
                    super.onData(result)
                    // The server's result string for the cancel request is passed to the view as
                    // the message to show.
                    view?.showHouseCollectCancelled(result.orEmpty())
                }
            })
    }

    override fun getShareQrCode(houseId: String) {

        // As in hideVipHouse, the dialog is dismissed on failure, data and error alike so it
        // never stays on screen after the request ends.
        val loadingDialog = LoadingDialogs.createLoadingDialog(getActivity2())
        loadingDialog.show()
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getShareQrCode(mutableMapOf("house_id" to houseId))
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<ShareQrCodeResp>() {
                override fun onFailure(resp: CommonResp<ShareQrCodeResp>?) {
                    ToastUtil.showNormal(resp?.msg)
                    loadingDialog.dismiss()
                }

                override fun onData(t: ShareQrCodeResp?) {
                    // qr_code_url may be null when the body is null; the view receives it as is.
                    view?.showSharePoster(t?.qr_code_url)
                    loadingDialog.dismiss()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadingDialog.dismiss()
                }

            })
    }

    override fun getSignTencentFaceVerify() {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getSignTencentFaceVerify()
            .compose(bindToLifecycle())
            ?.subscribe(object : LoadingObserver<FaceVerifyInfo>(
                getActivity2().getAliveActivity()
            ) {
                override fun onData(result: FaceVerifyInfo?) {
                    super.onData(result)
                    if (result != null) {
                        view?.showFaceVerify(result)
                    }
                }
            })
    }

    override fun cancelVipHideHouse(houseId: String) {

        // Dismissed on every outcome of the cancel request, matching the hide request in
        // hideVipHouse.
        val loadingDialog = LoadingDialogs.createLoadingDialogWithText(getActivity2(), "取消保护中...")
        loadingDialog.show()
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .cancelVipHideHouse(mutableMapOf("house_id" to houseId))
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<String>() {
                override fun onFailure(resp: CommonResp<String>?) {
                    ToastUtil.showNormal(resp?.msg)
                    loadingDialog.dismiss()
                }

                override fun onData(t: String?) {
                    view?.showVipHideCancelled()
                    loadingDialog.dismiss()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadingDialog.dismiss()
                }

            })
    }

    override fun dismissNewHouseAlert(houseId: String?) {
        val map = LinkedHashMap<String, Any>()
        // The houseId argument is stored under need_return_info, not house_id; with a null
        // argument the map is sent empty.
        houseId?.let {
            map["need_return_info"] = it
        }
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .dismissNewHouseAlert(map)
            ?.compose(bindToLifecycle())?.subscribe(object : LoadingObserver<String>(
                getActivity2().getAliveActivity()
            ) {
                // Only the LoadingObserver base handling runs; the response is not passed to the
                // view.
                override fun onData(result: String?) {
                    super.onData(result)
                }
            })
    }

    /**
     * Sends the act_type "1" variant of the house check; saveHousePackage sends act_type "2".
     */
    override fun userCheckHouse(houseId: String) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .userCheckHouse(mutableMapOf("house_id" to houseId, "act_type" to "1"))
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<UserCheckHouseResp>() {
                // Failures of this check are ignored on purpose of the empty handler: no toast and
                // no view update.
                override fun onFailure(resp: CommonResp<UserCheckHouseResp>?) {

                }

                override fun onData(t: UserCheckHouseResp?) {

                }

            })
    }

    override fun saveHousePackage(houseId: String, houseReturnInfo: String?, checkUserHouse: Boolean) {
        val map = LinkedHashMap<String, Any>()
        map["house_id"] = houseId
        houseReturnInfo?.let {
            map["need_return_info"] = it
        }

        // The package save and the act_type "2" check are started independently; neither waits for
        // the other, and their responses can arrive in any order.
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .saveHousePackage(map)
            .compose(bindToLifecycle())
            .subscribe(object : LoadingObserver<SaveHousePackageBean>(
                getActivity2().getAliveActivity()
            ) {
                override fun onData(result: SaveHousePackageBean?) {
                    super.onData(result)
                    if (result == null) return
                    view?.shareHousePackage(result)
                }
            })
        // The act_type 2 check is sent at most once per presenter
        if (checkUserHouse && !actTwoSent) {
            // The flag is set before the request is sent, so a failed or still-running request
            // still counts as sent and is not retried.
            actTwoSent = true
            ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
                .userCheckHouse(mutableMapOf("house_id" to houseId, "act_type" to "2"))
                .compose(bindToLifecycle())
                .subscribe(object : BaseObserver<UserCheckHouseResp>() {
                    override fun onFailure(resp: CommonResp<UserCheckHouseResp>?) {

                    }

                    override fun onData(t: UserCheckHouseResp?) {

                    }

                })
        }
    }

    override fun getShareId(houseId: String) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getShareId(houseId)
            .compose(bindToLifecycle())
            ?.subscribe(object : LoadingObserver<ShareDataEntity>(
                getActivity2().getAliveActivity()
            ) {
                override fun onData(result: ShareDataEntity?) {
                    super.onData(result)
                    if (result != null) {
                        view?.downloadShareVideo(result)
                    }
                }
            })
    }

    override fun getOnlineImChat(houseId: String, houseReturnInfo: String?) {

        val map = LinkedHashMap<String, Any>()
        map["house_id"] = houseId
        houseReturnInfo?.let {
            map["need_return_info"] = it
        }


        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getOnlineImChat(map)
            .compose(bindToLifecycle())
            .subscribe(object : LoadingObserver<HouseDetailChatInfo>(
                getActivity2().getAliveActivity()
            ) {
                override fun onData(result: HouseDetailChatInfo?) {
                    super.onData(result)
                    if (result == null) return
                    view?.openImChat(result)
                }

            })
    }

    override fun getOtherRoomList(houseId: String) {
        // Failures are silent here; only a successful body, possibly null, reaches the view.
        val observer = object : BaseObserver<OtherRoomHouseList>() {
            override fun onFailure(resp: CommonResp<OtherRoomHouseList>?) {
            }

            override fun onData(t: OtherRoomHouseList?) {
                view?.showOtherRoomHouses(t)
            }

        }
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getOtherRoomList(mutableMapOf("house_id" to houseId))
            .compose(bindToLifecycle())
            .subscribe(observer)
    }

    /**
     * The Disposable returned by subscribe is not kept; the lifecycle binding is what ends the
     * download when the view goes away.
     */
    @SuppressLint("CheckResult")
    override fun downloadVideo(videoUrl: String, shareId: String?) {
        val loadingDialog = LoadingDialogs.createLoadingDialogWithText(getActivity2(), "下载中…")
        LoadingDialogs.showSafely(loadingDialog, getActivity2())
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .downloadFileUrl(videoUrl)
            //在线程池中执行http请求
            .subscribeOn(Schedulers.io())
            //子线程安排工作分发
            .observeOn(Schedulers.io())
            .compose(this.bindToLifecycle<ResponseBody>())
            .subscribe({ response ->
                LoadingDialogs.dismissSafely(loadingDialog, getActivity2() as Activity)
                // Runs on an io thread because observeOn moves the callback there, so the response
                // body is written to disk off the main thread; the name is the current epoch
                // millisecond plus ".mp4", for example "1700000000000.mp4".
                val file = MediaFileUtils.writeBodyToFile(
                    GlobalConfig.DOWNLOAD_DIR,
                    response,
                    System.currentTimeMillis().toString() + ".mp4"
                )
                // The saved path is stored before sharing so the downloaded file can be found
                // again through this key after the share call returns.
                AppPrefs.putString("share_tiktok_video_cache", file.absolutePath)
                ShareUtil.shareVideo(getActivity2()!!, shareId, file.absolutePath)
            }) {
                // The error callback shows a toast and closes the dialog; no file is written and
                // no preference is updated on failure.
                ToastUtil.showError("下载失败")
                LoadingDialogs.dismissSafely(loadingDialog, getActivity2() as Activity)
            }
    }

    override fun submitHouseFeedback(params: HashMap<String, Any>) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .submitHouseFeedback(params)
            ?.compose(bindToLifecycle())?.subscribe(object : LoadingObserver<String>(
                getActivity2().getAliveActivity()
            ) {
                override fun onData(result: String?) {
                    super.onData(result)
                    // The response string is handed to the view; a null body throws at the
                    // assertion.
                    view?.showFeedbackSubmitted(result!!)
                }
            })
    }

    override fun getLandMobile(params: Map<String, Any>) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getLandMobile(params)
            ?.compose(bindToLifecycle())?.subscribe(object : LoadingObserver<ConnectMobileEntity>(
                getActivity2().getAliveActivity()
            ) {
                override fun onData(result: ConnectMobileEntity?) {
                    super.onData(result)
                    if (result != null) {
                        view?.callConnectMobile(result)
                    }
                }
            })
    }

    override fun receiveFaceVerifyResult(status: String, msg: String) {
        val map = HashMap<String, Any>()
        map["status"] = status
        map["error_message"] = msg
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .receiveFaceVerifyResult(map)
            .compose(bindToLifecycle())
            ?.subscribe(object : LoadingObserver<String>(getActivity2().getAliveActivity()) {
                // Only the base loading handling runs; the result string is not shown.
                override fun onData(result: String?) {
                    super.onData(result)

                }
            })
    }

    override fun loadAds(type: String) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getAdData(type)
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<AdEntity>() {
                override fun onFailure(resp: CommonResp<AdEntity>?) {

                }

                override fun onData(t: AdEntity?) {
                    // The ad is shown only when ad_list is not empty; an empty or null list leaves
                    // the view untouched and the assertion below is reached only after that check.
                    if (StringUtil.isNotEmpty(t?.ad_list)) {
                        view?.showAd(t!!)
                    }
                }
            })
    }

    override fun getHouseProblemAnswer(houseId: String) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getHouseProblemAnswer(houseId)
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<HouseFaqData>() {
                override fun onFailure(resp: CommonResp<HouseFaqData>?) {
                    ToastUtil.showNormal(resp?.msg)
                }

                override fun onData(t: HouseFaqData?) {
                    view?.showFaqList(t?.list)
                }

            })
    }

    override fun receiveHouseTask(houseId: String, houseReturnInfo: String?) {
        val params = LinkedHashMap<String, Any>()
        houseReturnInfo?.let { params["need_return_info"] = it }
        params["house_id"] = houseId
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .receiveHouseTask(params)
            ?.compose(bindToLifecycle())?.subscribe(object : LoadingObserver<ReceiveHouseTaskEntity>(
                getActivity2().getAliveActivity()
            ) {
                override fun onData(result: ReceiveHouseTaskEntity?) {
                    super.onData(result)
                    // A null result throws at the assertion; a result whose task_id is null shows
                    // nothing.
                    result!!.task_id?.let {
                        view?.openPhotoUploadPage(it)
                    }
                }
            })
    }

    override fun confirmCooperationReading(status: String, userStatus: UserStatusBean) {
        val map = HashMap<String, Any>()
        map["status"] = status
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .confirmCooperationReading(map)
            .compose(bindToLifecycle())
            ?.subscribe(object : LoadingObserver<String>(getActivity2().getAliveActivity()) {
                override fun onData(result: String?) {
                    super.onData(result)
                    // The view is given the status sent and the caller's UserStatusBean, not the
                    // server result.
                    view?.showCooperationReadingConfirmed(status, userStatus)
                }
            })
    }

    override fun getGardevikWxInfo() {
        // This call uses ApiService rather than HomeApiService, unlike the other requests here.
        ApiConfig.getApiRetrofit().create(ApiService::class.java)
            .getGardevikWxInfo()
            ?.compose(bindToLifecycle())?.subscribe(object : LoadingObserver<GardevikWxInfo>(
                getActivity2().getAliveActivity()
            ) {
                override fun onData(result: GardevikWxInfo?) {
                    super.onData(result)
                    result?.let {
                        view?.openCustomerServiceChat(it)
                    }
                }
            })
    }

    override fun getSubdistrictNearbyHouseList(houseId: String, from: String, withLoading: Boolean) {
        val map = mutableMapOf<String, String>(
            "house_id" to houseId,
            "house_from" to from
        )
        // Always sent as "2", alongside the caller's house id and source.
        map["is_show_all"] = "2"
        // With withLoading the request shows the loading observer and its error handling; without
        // it failures are dropped silently. Both paths pass withLoading on to the view.
        val observer = if (withLoading) {
            object : LoadingObserver<OtherHouseList>(
                getActivity2().getAliveActivity()
            ) {
                override fun onData(result: OtherHouseList?) {
                    super.onData(result)
                    view?.showOtherHouses(result, from, withLoading)
                }
            }
        } else {
            object : BaseObserver<OtherHouseList>() {
                override fun onFailure(resp: CommonResp<OtherHouseList>?) {

                }

                override fun onData(t: OtherHouseList?) {
                    view?.showOtherHouses(t, from, withLoading)
                }

            }
        }

        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getSubdistrictNearbyHouseList(map)
            .compose(bindToLifecycle())
            .subscribe(observer)
    }

}
