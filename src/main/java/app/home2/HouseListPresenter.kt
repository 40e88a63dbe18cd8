package app.home2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context

import api.view.HouseListView

import app.common.keys.GlobalConfig
import app.home.api.HomeApiService
import app.presenter.BasePresenter
import app.ui.common.LoadingStatusController
import app.util2.AppPrefs
import app.util2.CityUtils
import app.util2.LoadingDialogs
import app.util2.MediaFileUtils
import app.util2.ShareUtil
import app.util2.StringUtil

import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.AdEntity
import com.gardevik.base.entity.CommonResp
import com.gardevik.homemodule.bean.HouseListBean
import com.gardevik.homemodule.bean.ShareDataEntity

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import net.bravelin.BaseObserver
import net.bravelin.LoadingCallback
import net.bravelin.LoadingObserver

import network.api.ApiConfig

/**
 * Presenter for the house list; loading state for list requests goes through loadingViewComponent
 * instead of a dialog.
 */
class HouseListPresenter(mView: HouseListView, private val loadingViewComponent: LoadingStatusController) :
    BasePresenter<HouseListView>(mView), HouseListContract2 {

    /**
     * The caller's map is mutated: city_id is overwritten and refresh and has_filter are removed
     * before sending, so these keys are never sent.
     */
    override fun loadHouseList(params: MutableMap<String, Any>, showLoading: Boolean, checkLastPage: Boolean) {
        params["city_id"] = CityUtils.getCurrentCityId()
        params.remove("refresh")
        params.remove("has_filter")
        ApiConfig.getApiRetrofit()
            .create(HomeApiService::class.java)
            .loadHouseList(params)
            .compose(bindToLifecycle())
            .subscribe(HouseListObserver(showLoading, params, checkLastPage, this, loadingViewComponent))

    }

    override fun getShareId(houseId: String) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getShareId(houseId)
            .compose(bindToLifecycle())
            ?.subscribe(ShareDataObserver(this, context))
    }

    /**
     * The subscription result is discarded; bindToLifecycle ties it to the presenter's lifecycle.
     */
    @SuppressLint("CheckResult")
    override fun downloadVideo(url: String, title: String?) {
        // The dialog is shown before the request and dismissed on both success and error.
        val loadingDialog: Dialog = LoadingDialogs.initLoadingDialogWithMsg(context, "下载中…")
        LoadingDialogs.show(loadingDialog, context)

        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .downloadFileUrl(url)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .compose(bindToLifecycle())
            .subscribe({ responseBody ->
                //下载完成进行相关逻辑操作。。。。
                LoadingDialogs.dismiss(loadingDialog, context as Activity)
                // The file name is the current time in milliseconds, so each download writes a new
                // file.
                val file = MediaFileUtils.writeBodyToFile(GlobalConfig.cityName, responseBody, "${System.currentTimeMillis()}.mp4")
                // The last written path is stored for later use by whatever reads this key.
                AppPrefs.putString("share_tiktok_video_cache", file.absolutePath)
                ShareUtil.shareVideo(context!!, title, file.absolutePath)
            }, {
                //下载失败
                ToastUtil.showError("下载失败")
                LoadingDialogs.dismiss(loadingDialog, context as Activity)
            })
    }

    override fun loadAds(type: String) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getAdInfo(type)
            ?.compose(bindToLifecycle())
            ?.subscribe(object : BaseObserver<AdEntity>() {
                // Ad failures are ignored; the view is left unchanged.
                override fun onFailure(bean: CommonResp<AdEntity>?) {

                }

                override fun onData(bean: AdEntity?) {
                    // The ad is shown only when ad_list is non-empty, which also makes bean
                    // non-null for the !! below.
                    if (StringUtil.isNotEmpty(bean?.ad_list)) {
                        this@HouseListPresenter.view?.showAd(bean!!)
                    }
                }
            })
    }

    override fun loadRecommendList(params: Map<String, Any>) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getRecommendHouseList(params)
            .compose(bindToLifecycle())
            .subscribe(RecommendListObserver(params, this))
    }

    companion object {
        private class HouseListObserver(
            private val showLoading: Boolean,
            private val params: Map<String, Any>,
            private val checkLastPage: Boolean,
            private val presenter: HouseListPresenter,
            loadingView: LoadingStatusController
        ) : LoadingCallback<HouseListBean>(loadingView) {

            // the loading state is shown only when requested and for the first page
            override fun onSubscribe(d: Disposable) {
                // Only the first page (P equal to the Int 1) with showLoading set reaches the
                // loading callback; other pages load silently.
                if (this.showLoading && params["P"] == 1)
                    super.onSubscribe(d)
            }

            override fun onFailure(resp: CommonResp<HouseListBean>?) {
                super.onFailure(resp)
            }

            override fun onData(bean: HouseListBean?) {
                super.onData(bean)
                if (bean != null) {
                    // The page is flagged as last when the list is empty or holds fewer than 10
                    // items, e.g. 7 items gives true.
                    if (checkLastPage && (!StringUtil.isNotEmpty(bean.list) || bean.list.size < 10)) {
                        presenter.view?.showHouseWithFlag(bean, true)
                    } else {
                        presenter.view?.showHouseWithFlag(bean, false)
                    }
                }
            }
        }

        /**
         * The context is cast to Activity, so a null or non-Activity context fails when the
         * observer is built.
         */
        class ShareDataObserver(private val presenter: HouseListPresenter, context: Context?) : LoadingObserver<ShareDataEntity>(context as Activity) {
            override fun onData(bean: ShareDataEntity?) {
                super.onData(bean)
                if (bean != null)
                    presenter.view?.downloadShareVideo(bean)
            }
        }

        private class RecommendListObserver(
            private val params: Map<String, Any>,
            private val presenter: HouseListPresenter
        ) : BaseObserver<HouseListBean>() {

            /**
             * Recommendation failures are ignored.
             */
            override fun onFailure(resp: CommonResp<HouseListBean>?) {
            }

            override fun onData(bean: HouseListBean?) {
                if (bean != null) {
                    if (StringUtil.isNotEmpty(bean.rec_list)) {
                        val page = params["P"]
                        // Only the first page marks its first recommendation; P must be an Int, so
                        // a String "1" does not match.
                        if (page is Int && 1 == page) {
                            bean.rec_list[0].is_first_res = true
                        }
                    }
                    presenter.view?.showRecommendHouses(bean)
                }

            }
        }
    }
}
