package house.action

import android.app.Activity
import app.house.api.HouseApi
import app.presenter.BasePresenter
import app.trace.callback.AreaTraceListener
import app.ui.common.LoadingStatusController
import app.util2.CityUtils
import com.gardevik.base.entity.AreaDataEntity
import com.gardevik.base.entity.CareConditionsEntity
import com.gardevik.trace.entity.FocusLocationDetailEntity
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingCallback
import net.bravelin.LoadingObserver
import network.api.ApiConfig

/**
 * Area requests report through loadingView rather than a dialog; the other calls use an
 * Activity-based loader.
 */
class CarePresenter(v: AreaTraceListener, loadingViewComponent: LoadingStatusController) :
    BasePresenter<AreaTraceListener>(v), CareContract {

    val loadingView = loadingViewComponent

    override fun loadSubwayList() {
        ApiConfig.getApiRetrofit().create(
            HouseApi::class.java
        ).getSubwayList(CityUtils.getCurrentCityId())?.compose(bindToLifecycle())
            ?.subscribe(object : LoadingCallback<ArrayList<AreaDataEntity>?>(loadingView) {
                override fun onData(response: ArrayList<AreaDataEntity>?) {
                    super.onData(response)
                    // size < 0 is never true, so an empty list still reaches onSubwayData wrapped as
                    // sub.
                    if (response == null || response.size < 0) {
                        return
                    }
                    // The raw list is wrapped in one entity so the view receives the same shape as
                    // from loadCityAreas.
                    val entity = AreaDataEntity()
                    entity.sub = response
                    view?.onSubwayData(entity)
                }
            })
    }

    override fun loadCityAreas() {
        ApiConfig.getApiRetrofit().create(
            HouseApi::class.java
        ).getAreaList(CityUtils.getCurrentCityId()).compose(bindToLifecycle())
            .subscribe(object : LoadingObserver<List<AreaDataEntity?>?>(context as Activity) {
                override fun onData(response: List<AreaDataEntity?>?) {
                    super.onData(response)
                    if (response == null) {
                        return
                    }
                    // Only the first element is used; an empty list gives null and returns below.
                    val entity = response.firstOrNull()
                    if (entity?.sub == null || entity.sub!!.isEmpty()) {
                        return
                    }
                    // Drop the sub-area with id "11000" before passing the data on
                    var i = 0
                    // Only the first match is removed; the loop breaks right after, so removing
                    // inside the iteration does not disturb it.
                    for (item in entity.sub!!) {
                        if (item.id == "11000") {
                            entity.sub?.removeAt(i)
                            break
                        }
                        i++
                    }
                    view?.onSecondaryAreaData(entity)
                }
            })
    }

    override fun loadFocusDetail(params: HashMap<String, String>) {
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

            // Always calls super, so the loading indicator is always shown for this request.
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
            }
        })
    }

    override fun loadCareConditions(params: HashMap<String, Any>) {
        val observable = ApiConfig.getApiRetrofit().create(
            HouseApi::class.java
        ).careConditions(params) ?: return
        val bind = observable.compose(bindToLifecycle()) ?: return
        bind.subscribe(object : LoadingObserver<CareConditionsEntity?>(context as Activity) {
            override fun onData(response: CareConditionsEntity?) {
                super.onData(response)
                if (response == null) {
                    return
                }
                view?.onCareConditions(response)
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
            }
        })
    }
}
