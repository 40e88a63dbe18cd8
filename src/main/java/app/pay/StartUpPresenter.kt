package app.pay

import app.api.ApiService
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.StartUpResp
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import network.api.ApiConfig
import app.presenter.BasePresenter
import tourists.presenter.PaySignView
import app.util2.AdvertisementPrefs

class StartUpPresenter(private val v: PaySignView) : BasePresenter<PaySignView>(v), StartUpContract {
    init {
        // The start-up request fires as soon as the presenter is constructed and is not bound to
        // the lifecycle.
        ApiConfig.getApiRetrofit()
                .create(ApiService::class.java)
                .getStartUp()
                .subscribeOn(Schedulers.io())
                .subscribe(object : SingleObserver<CommonResp<StartUpResp>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(resp: CommonResp<StartUpResp>) {
                        // If the activity is already gone, the response is ignored and the stored
                        // advertisement is left unchanged.
                        val ctx = getActivity2() ?: return
                        if (resp.code == 0) {
                            // Only the first entry of the list is kept; an empty or missing list
                            // clears the stored advertisement.
                            val b: StartUpResp.ListBean? = resp.result?.list?.firstOrNull()
                            if (b != null) {
                                AdvertisementPrefs.saveAdvertisement(ctx, b)
                            } else {
                                AdvertisementPrefs.clearAdvertisement(ctx)
                            }
                        } else {
                            // Any non-zero code also clears it, so a stale advertisement is not
                            // shown after a failed response.
                            AdvertisementPrefs.clearAdvertisement(ctx)
                        }
                    }

                    // Errors are ignored, which leaves whatever advertisement was stored before.
                    override fun onError(e: Throwable) {

                    }
                })
    }
}
