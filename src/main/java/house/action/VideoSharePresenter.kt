package house.action

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import app.common.keys.GlobalConfig
import app.house.api.HouseApi
import app.presenter.BasePresenter
import app.trace.callback.ShareTraceListener
import app.util2.AppPrefs
import app.util2.LoadingDialogs
import app.util2.MediaFileUtils
import app.util2.ShareUtil
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.trace.entity.FocusLocationDetailEntity
import com.gardevik.trace.entity.ShareDataEntity
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import net.bravelin.LoadingObserver
import network.api.ApiConfig

/**
 * Presenter for sharing a house video; every request is bound to the presenter lifecycle, so it is
 * dropped once that lifecycle ends.
 */
class VideoSharePresenter(v: ShareTraceListener) : BasePresenter<ShareTraceListener>(v), HouseShareContract {
    /**
     * Calls the conditions-delete endpoint and only signals onFinish, with
     * no payload passed on.
     */
    override fun deleteCareConditions(params: HashMap<String, String>) {
        val observable = ApiConfig.getApiRetrofit().create(
            HouseApi::class.java
        ).careConditionsDelete(params) ?: return
        val bind = observable.compose(bindToLifecycle()) ?: return
        bind.subscribe(object : LoadingObserver<String>(context as Activity) {
            override fun onData(s: String?) {
                super.onData(s)
                // A null body means nothing succeeded here, so onFinish is not called.
                if (s == null) {
                    return
                }
                view?.onFinish()
            }
        })
    }

    override fun loadShareData(houseId: String) {
        ApiConfig.getApiRetrofit()
            .create(HouseApi::class.java)
            .getShareId(houseId)
            .compose(bindToLifecycle())
            ?.subscribe(object : LoadingObserver<ShareDataEntity?>(context as Activity) {
                override fun onData(response: ShareDataEntity?) {
                    super.onData(response)
                    if (response == null) {
                        return
                    }
                    view?.onShareData(response)
                }
            })
    }


    /**
     * The subscribe result is not kept; bindToLifecycle is what ends the download when the
     * lifecycle ends.
     */
    @SuppressLint("CheckResult")
    override fun downloadVideo(url: String, title: String?) {
        // The dialog is shown before the request so it covers the whole download; both outcomes
        // dismiss it.
        val loadDialog: Dialog = LoadingDialogs.initLoadingDialogWithMsg(context, "下载中…")
        LoadingDialogs.showSafely(loadDialog, context)
        ApiConfig.getApiRetrofit().create(HouseApi::class.java)
            .downloadFile(url)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .compose(bindToLifecycle())
            .subscribe({
                // Dismissed before writing, so the dialog closes even if the write takes long.
                LoadingDialogs.dismissSafely(loadDialog, context as Activity)
                // The timestamp name gives each download its own file, for example
                // "1700000000000.mp4", so repeated shares never overwrite each other.
                val videoSaveFile =
                    MediaFileUtils.writeBodyToFile(
                        GlobalConfig.cityName,
                        it,
                        System.currentTimeMillis().toString() + ".mp4"
                    )
                // Remember the cached video, then hand it to the share flow
                val videoPath = videoSaveFile.absolutePath
                // Stored before sharing so the path survives even if the share screen takes over
                // the activity.
                AppPrefs.putString("share_tiktok_video_cache", videoPath)
                ShareUtil.shareVideo(context!!, title, videoPath)
            }, {
                // Any network or write error lands here; the user sees a toast and the dialog
                // closes.
                ToastUtil.showError("下载失败")
                LoadingDialogs.dismissSafely(loadDialog, context as Activity)
            })
    }

    override fun loadFocusDetail(params: HashMap<String, String>, showLoading: Boolean) {
        val observable = ApiConfig.getApiRetrofit().create(
            HouseApi::class.java
        ).careConditionsHouseList(params) ?: return
        val bind = observable.compose(bindToLifecycle()) ?: return
        bind.subscribe(object : LoadingObserver<FocusLocationDetailEntity>(context as Activity) {
            override fun onData(response: FocusLocationDetailEntity?) {
                super.onData(response)
                if (response == null) {
                    return
                }
                view?.onFocusLocationDetail(response)
            }

            // Skipping super.onSubscribe when showLoading is false suppresses the loading
            // indicator, for silent refreshes.
            override fun onSubscribe(d: Disposable) {
                if (showLoading) {
                    super.onSubscribe(d)
                }
            }
        })
    }
}
