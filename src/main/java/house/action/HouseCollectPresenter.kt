package house.action

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import app.common.keys.GlobalConfig
import app.house.api.HouseApi
import app.presenter.BasePresenter
import app.trace.callback.NorveNexListener
import app.ui.common.LoadingStatusController
import app.util2.AppPrefs
import app.util2.LoadingDialogs
import app.util2.MediaFileUtils
import app.util2.ShareUtil
import app.util2.StringUtil
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.trace.entity.CollectHouseEntity
import com.gardevik.trace.entity.ShareDataEntity
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import net.bravelin.LoadingObserver
import network.api.ApiConfig

class HouseCollectPresenter(private var v: NorveNexListener, private val loadingViewComponent: LoadingStatusController) : BasePresenter<NorveNexListener>(v), HouseCollectContract {
    override fun editHouseComment(params: HashMap<String, Any>) {
        val roomApi = ApiConfig.getApiRetrofit().create(HouseApi::class.java)
        roomApi.editHouseComment(params)
                ?.compose(bindToLifecycle())
                ?.subscribe(ShareMessageObserver(context))
    }

    override fun getLandMobile(params: HashMap<String, Any>) {
        val mApi = ApiConfig.getApiRetrofit().create(HouseApi::class.java)
        mApi.getLandMobile(params)?.compose(bindToLifecycle())
                ?.subscribe(ConnectMobileObserver(context))
    }

    override fun loadCollectHouseList(params: HashMap<String, Any>, visible: Boolean) {
        val mApi = ApiConfig.getApiRetrofit().create(HouseApi::class.java)
        mApi.collectHouseList(params).compose(bindToLifecycle())
                .subscribe(CollectHouseObserver(visible, params, context))
    }

    override fun cancelCollect(params: HashMap<String, Any>, state: Boolean) {
        val mApi = ApiConfig.getApiRetrofit().create(HouseApi::class.java)
        mApi.cancelCollectHouse(params).compose(bindToLifecycle())
                .subscribe(ShareResultObserver(params, state, context))
    }

    override fun loadShareData(houseId: String) {
        val roomApi = ApiConfig.getApiRetrofit().create(HouseApi::class.java)
        roomApi.getShareId(houseId).compose(bindToLifecycle())
                ?.subscribe(ShareDataObserver(context))
    }

    @SuppressLint("CheckResult")
    override fun downloadVideo(url: String, text: String?) {
        // The dialog is created here and must be dismissed on both the success path and the error
        // path.
        var loadingDialog: Dialog = LoadingDialogs.initLoadingDialogWithMsg(context, "下载中…")
        LoadingDialogs.showSafely(loadingDialog, context)

        ApiConfig.getApiRetrofit().create(HouseApi::class.java)
                .downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe({
                    LoadingDialogs.dismissSafely(loadingDialog, context as Activity)
                            // The file name is the current time in milliseconds, so each download
                            // gets a new file and earlier ones are kept.
                            val file = MediaFileUtils.writeBodyToFile(GlobalConfig.cityName, it, "${System.currentTimeMillis()}.mp4")
                            // The stored path is overwritten on every successful download, so it
                            // always points at the latest file.
                            AppPrefs.putString("share_tiktok_video_cache", file.absolutePath)
                            ShareUtil.shareVideo(context!!, text, file.absolutePath)

                }, {
                    ToastUtil.showError("下载失败")
                    LoadingDialogs.dismissSafely(loadingDialog, context as Activity)
                })
    }

    /**
     * With status "1" the listener always receives true and true. With status "0" the values
     * depend on the page size, as in CallRecordObserver: 10 or more items give false and true,
     * fewer items give true and false. Any other status gives false and true.
     */
    inner class CollectHouseObserver(private val mLoading: Boolean, private val params: HashMap<String, Any>, context: Context?) : LoadingObserver<CollectHouseEntity>(context as Activity) {
        override fun onFailure(result: CommonResp<CollectHouseEntity>?) {
            super.onFailure(result)
            v.onTraceError(result?.msg ?: "")
        }

        override fun onData(entity: CollectHouseEntity?) {
            super.onData(entity)
            when {
                ("1" == params["house_status"]) -> v.onHouseListShown(params["P"].toString().toInt(), entity?.collect_list, params["house_status"] as String, true, "1" == params["house_status"])
                ("0" == params["house_status"]) -> if (StringUtil.isNotEmpty(entity?.collect_list)) {
                    // The isNotEmpty check above guards this !!; without it a null list would
                    // throw.
                    if (entity?.collect_list?.size!! >= 10) {
                        v.onHouseListShown(params["P"].toString().toInt(), entity?.collect_list, params["house_status"] as String, false, true)
                    } else {
                        v.onHouseListShown(params["P"].toString().toInt(), entity?.collect_list, params["house_status"] as String, true, "1" == params["house_status"])
                    }
                } else {
                    v.onHouseListShown(params["P"].toString().toInt(), entity?.collect_list, params["house_status"] as String, true, "1" == params["house_status"])
                }
                else -> v.onHouseListShown(params["P"].toString().toInt(), entity?.collect_list, params["house_status"] as String, false, true)
            }
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            v.onTraceError(throwable.toString())
        }

        override fun onSubscribe(d: Disposable) {
            // The indicator shows only when "P" is the Int 1, not the String "1".
            if (mLoading && params["P"] == 1) {
                super.onSubscribe(d)
            }
        }
    }

    inner class ShareResultObserver(private val params: HashMap<String, Any>, private val isCollected: Boolean, context: Context?) : LoadingObserver<String>(context as Activity) {
        override fun onData(entity: String?) {
            super.onData(entity)
            // params must contain "position" as an Int, or this cast throws.
            v.onCollectCancelled(params["position"] as Int, isCollected)
        }
    }

    inner class ShareMessageObserver(context: Context?) : LoadingObserver<String?>(context as Activity) {
        override fun onData(entity: String?) {
            super.onData(entity)
            entity ?: return
            v.onHouseCommentEdited(entity)
        }
    }

    inner class ConnectMobileObserver(context: Context?) : LoadingObserver<ConnectMobileEntity>(context as Activity) {
        override fun onData(entity: ConnectMobileEntity?) {
            super.onData(entity)
            entity ?: return
            v.onConnectMobile(entity)
        }
    }

    inner class ShareDataObserver(context: Context?) : LoadingObserver<ShareDataEntity?>(context as Activity) {
        override fun onData(entity: ShareDataEntity?) {
            super.onData(entity)
            entity ?: return
            // This callback goes through view, not v, so it is skipped whenever view is null.
            view?.onShareData(entity)
        }
    }
}
