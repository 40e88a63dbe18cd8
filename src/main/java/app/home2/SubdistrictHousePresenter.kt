package app.home2

import api.view.SubdistrictHouseListView
import app.home.api.HomeApiService
import app.presenter.BasePresenter
import app.ui.common.LoadingStatusController
import app.util2.CityUtils
import com.gardevik.homemodule.bean.MapSearchHouseListBean
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingCallback
import network.api.ApiConfig

/**
 * Subdistrict house search Presenter.
 *
 * Loads the houses of a subdistrict page by page.
 */
class SubdistrictHousePresenter(
    private val v: SubdistrictHouseListView,
    private val loadingViewComponent: LoadingStatusController
) : BasePresenter<SubdistrictHouseListView>(v), SubdistrictHouseView {

    /**
     * Requests one page of ten houses for the subdistrict in the city held by CityUtils at call
     * time.
     */
    override fun loadHousesBySubdistrict(subdistrictId: String, page: Int) {
        // The map is handed to the observer as well, so the page number it reads is the one sent
        // in the request.
        val map = hashMapOf<String, Any>(
            "city_id" to CityUtils.currentCityId,
            "subdistrict_id" to subdistrictId,
            "P" to page,
            "S" to 10
        )
        // 获取当前小区的房源列表
        ApiConfig.apiRetrofit.create(HomeApiService::class.java)
            .getNearbyMapHouses(map)
            ?.compose(bindToLifecycle())
            ?.subscribe(SubdistrictHouseObserver(map, this, loadingViewComponent))
    }

    /**
     * Only the first page drives the shared loading controller, so loading more pages does not
     * cover the list with a loading state.
     */
    class SubdistrictHouseObserver(
        private val map: HashMap<String, Any>,
        private val presenter: SubdistrictHousePresenter,
        loadingViewComponent: LoadingStatusController
    ) : LoadingCallback<MapSearchHouseListBean>(loadingViewComponent) {
        override fun onData(data: MapSearchHouseListBean?) {
            super.onData(data)
            // A null body is dropped with no callback to the view.
            data?.let { presenter.view?.showMapSearchResults(it) }
        }

        /**
         * For pages after the first the base subscribe handling is skipped, so the loading
         * controller never sees those requests start.
         */
        override fun onSubscribe(d: Disposable) {
            // 只有第一页显示加载状态
            if (map["P"] == 1) {
                super.onSubscribe(d)
            }
        }
    }
}
