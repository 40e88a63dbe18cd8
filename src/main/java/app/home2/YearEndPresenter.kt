package app.home2

import android.app.Activity
import android.content.Context
import callbacks.ActionCallback
import com.gardevik.homemodule.bean.YearEndActivityBean
import com.gardevik.homemodule.bean.MobileEntity
import app.home.api.HomeApiService
import network.api.ApiConfig
import net.bravelin.LoadingCallback
import net.bravelin.LoadingObserver
import app.presenter.BasePresenter
import api.view.YearEndActivityView

/**
 * Presenter whose three requests each push one result back to the view; every request is bound to
 * the presenter lifecycle, so a result that arrives after teardown is dropped.
 */
class YearEndPresenter(mView: YearEndActivityView?) : BasePresenter<YearEndActivityView>(mView), MapKeywordView {
    override fun openRedEnvelope() {
        // Only a successful response marks the red envelope opened; the returned string itself is
        // never read.
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
                .openRedEnvelope()
                .compose(bindToLifecycle())
                .subscribe(YearEndStringCallback(this, context))
    }

    override fun onCreate2() {

    }

    override fun getYearEndLandlordMobile(landlordUserId: String?) {
        // The argument is passed straight through as the query value, and null is not filtered out
        // here.
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
                .getYearEndLandlordMobile(landlordUserId)
                .compose(bindToLifecycle())
                .subscribe(YearEndMobileCallback(this, context))
    }

    override fun getNewYearActivity(loadingStatus: ActionCallback) {
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
                .getNewYearActivity()
                .compose(bindToLifecycle())
                .subscribe(YearEndActivityCallback(loadingStatus, this))
    }

    override fun onDestroy() {

    }

    /**
     * Loading state is reported through the passed ActionCallback rather than an Activity, so this
     * callback needs no context.
     */
    class YearEndActivityCallback(loadingStatus: ActionCallback, private val presenter: YearEndPresenter) : LoadingCallback<YearEndActivityBean>(loadingStatus) {
        override fun onData(result: YearEndActivityBean?) {
            super.onData(result)
            presenter.view?.showYearEndActivity(result)
        }
    }

    /**
     * The cast throws if the context is null or is not an Activity, so building this callback at
     * all needs an Activity context.
     */
    class YearEndStringCallback(private val presenter: YearEndPresenter, context: Context?) : LoadingObserver<String>(context as Activity) {
        override fun onData(result: String?) {
            super.onData(result)
            presenter.view?.showRedEnvelopeOpened()
        }
    }

    class YearEndMobileCallback(private val presenter: YearEndPresenter, context: Context?) : LoadingObserver<MobileEntity>(context as Activity) {
        override fun onData(result: MobileEntity?) {
            super.onData(result)
            presenter.view?.callLandlordMobile(result?.mobile)
        }
    }
}
