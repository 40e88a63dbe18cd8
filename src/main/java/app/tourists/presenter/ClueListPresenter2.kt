package app.tourists.presenter

import app.presenter.BasePresenter
import app.tourists.api.TouristsService
import network.api.ApiConfig
import tourists.views3.ClueView

/**
 * Presenter for ClueView; the two list loads force a page size before each request.
 */
class ClueListPresenter2(v: ClueView) : BasePresenter<ClueView>(v), ClueListView2 {

    companion object {
        fun requireView(x: ClueListPresenter2): ClueView? = x.view
    }

    override fun loadClueList(
        params: HashMap<String, String>,
        showLoading: Boolean
    ) {

        // "S" is overwritten with "10", so any caller value is replaced and the caller's map is
        // changed too.
        params.put("S", "10")

        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .fetchNearbyClueList(params)
            .compose(bindToLifecycle())
            .subscribe(ClueDetailObserver(showLoading, this, getActivity2()!!))
    }

    override fun fetchRobClueList(
        params: HashMap<String, String>,
        showLoading: Boolean
    ) {

        // Same overwrite of "S" as loadClueList, applied to the caller's map.
        params.put("S", "10")

        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .fetchRobClueList(params)
            .compose(bindToLifecycle())
            .subscribe(ClueFollowObserver(showLoading, this, getActivity2()!!))
    }

    override fun userRobClue(
        params: HashMap<String, String>,
        showLoading: Boolean,
        paramsToIm: HashMap<String, String>
    ) {

        // No "S" is added here; paramsToIm goes only to the observer, which hands it to the view.
        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .userRobClue(params)
            .compose(bindToLifecycle())
            .subscribe(ClueParamsObserver(this, paramsToIm, getActivity2()!!))
    }

}
