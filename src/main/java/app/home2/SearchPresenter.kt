package app.home2

import api.view.SearchView

import app.home.api.HomeApiService
import app.presenter.BasePresenter
import app.util2.CityUtils
import app.util2.StringUtil

import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.AdEntity
import com.gardevik.base.entity.CommonResp
import com.gardevik.homemodule.bean.SearchEntity

import net.bravelin.BaseObserver

import network.api.ApiConfig

/**
 * Presenter for search; results go to the view passed in, ads go through the base view reference.
 */
class SearchPresenter(private val v: SearchView) : BasePresenter<SearchView>(v), SearchContract {
    override fun loadAds(type: String) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getAdData(type)
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<AdEntity>() {
                override fun onFailure(resp: CommonResp<AdEntity>?) {
                }

                // The ad is shown only when ad_list is non-empty, so the !! cannot meet a null
                // bean.
                override fun onData(bean: AdEntity?) {
                    if (StringUtil.isNotEmpty(bean?.ad_list)) {
                        this@SearchPresenter.view?.showAd(bean!!)
                    }
                }
            })
    }

    /**
     * The search is scoped to the current city id read at call time.
     */
    override fun searchHouses(keyWord: String) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .searchHouseByKeyword(keyWord, CityUtils.getCurrentCityId())
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<SearchEntity>() {
                override fun onFailure(resp: CommonResp<SearchEntity>?) {
                    // A failure shows the server message, which may be null.
                    ToastUtil.showError(resp?.msg)
                }

                override fun onData(bean: SearchEntity?) {
                    // The bean is passed through even when null, together with the keyword that
                    // produced it.
                    v.showSearchResult(bean, keyWord)
                }
            })
    }


}
