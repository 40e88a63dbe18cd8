package clue

import android.app.Activity
import android.content.Context

import app.presenter.BasePresenter
import app.tourists.api.TouristsService

import com.gardevik.tourists.entity.FreeDdCallListEntity

import io.reactivex.disposables.Disposable

import net.bravelin.LoadingObserver

import network.api.ApiConfig

class FreeDdCallPresenter(view: FreeDdCallView) : BasePresenter<FreeDdCallView>(view), FreeDdCallContract {
    /**
     * Uses the unlock endpoint, and its result goes only to showFreeDdCallDone.
     */
    override fun unlockDdCall(param: Map<String, String>) {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .unlockDdCall(param)
            .compose(bindToLifecycle())
            .subscribe(FreeDdCallDoneObserver(this, getActivity2()))
    }

    override fun fetchFreeDdCallsWithLoading(param: Map<String, String>, showLoading: Boolean) {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchFreeDdCallList(param)
            .compose(bindToLifecycle())
            .subscribe(FreeDdCallListObserver(showLoading, this, getActivity2()))
    }

    /**
     * The context must be an Activity, because the cast throws on anything else, including null.
     */
    class FreeDdCallListObserver(private val showLoading: Boolean, private val presenter: FreeDdCallPresenter, context: Context?) : LoadingObserver<FreeDdCallListEntity>(context as Activity) {

        override fun onData(data: FreeDdCallListEntity?) {
            super.onData(data)
            // A null payload is dropped, so the view is never handed an empty list.
            data ?: return
            presenter.view?.showFreeDdCallList(data)
        }

        /**
         * The loading UI is skipped when showLoading is false, since the parent onSubscribe is not
         * called then.
         */
        override fun onSubscribe(d: Disposable) {
            if (showLoading) {
                super.onSubscribe(d)
            }
        }
    }

    /**
     * Completion is reported whatever the returned string is, null included.
     */
    class FreeDdCallDoneObserver(private val presenter: FreeDdCallPresenter, context: Context?) : LoadingObserver<String>(context as Activity) {
        override fun onData(data: String?) {
            super.onData(data)
            presenter.view?.showFreeDdCallDone()
        }

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
        }
    }
}
