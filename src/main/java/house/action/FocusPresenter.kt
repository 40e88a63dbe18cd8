package house.action

import android.app.Activity
import app.house.api.HouseApi
import app.presenter.BasePresenter
import app.trace.callback.FocusLocationListener
import com.gardevik.trace.entity.FocusLocationEntity
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver
import network.api.ApiConfig

/**
 * Presenter for focus locations; results go to the view only when the body is non-null.
 */
class FocusPresenter(v: FocusLocationListener) : BasePresenter<FocusLocationListener>(v), FocusContract {

    override fun loadFocusLocation(params: HashMap<String, String>, showLoading: Boolean) {
        val observable = ApiConfig.getApiRetrofit().create(
            HouseApi::class.java
        ).careConditionsList(params) ?: return
        val bind = observable.compose(bindToLifecycle()) ?: return
        bind.subscribe(object : LoadingObserver<FocusLocationEntity>(context as Activity) {
            override fun onData(response: FocusLocationEntity?) {
                super.onData(response)
                if (response == null) {
                    return
                }
                view?.onFocusLocation(response)
            }

            // When showLoading is false the loading indicator is skipped, such as for background
            // refreshes.
            override fun onSubscribe(d: Disposable) {
                if (showLoading) {
                    super.onSubscribe(d)
                }
            }
        })
    }
}
