package app.tourists.presenter

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import app.tourists.api.TouristsService
import com.gardevik.tourists.entity.PushListBean
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import tourists.views3.PushListView

class PushListPresenter(private val mView: PushListView) : BasePresenter<PushListView>(mView), ContactView2 {
    override fun grabPush(pushId: String) {
        // A single push_id entry identifies which push to act on.
        val params: Map<String, String> = LinkedHashMap<String, String>()
                .apply { put("push_id", pushId) }
        val api = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
        api.grabPush(params)
                .compose(bindToLifecycle())
                .subscribe(object : PushDeleteObserver(this@PushListPresenter, pushId, getActivity2()) {
                })
    }

    override fun fetchPushList(page: Int) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["P"] = page.toString()
        // Fixed page size of 10, matching the clue list requests.
        params["S"] = 10.toString()
        val api = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
        api.fetchPushList(params)
                .compose(bindToLifecycle())
                .subscribe(object : PushListObserver(page, this@PushListPresenter, getActivity2()) {
                })
    }

    open class PushDeleteObserver(private val presenter: PushListPresenter, private val pushId: String, context: Context?) : LoadingObserver<String>(context as Activity) {

        override fun onData(t: String?) {
            super.onData(t)
            // The pushId from the request, not the response body, is handed to the mView.
            if (t != null) {
                presenter.mView?.onPushGrabbed(pushId)
            }
        }
    }

    open class PushListObserver(private val page: Int, private val presenter: PushListPresenter, context: Context?) : LoadingObserver<PushListBean>(context as Activity) {

        override fun onData(bean: PushListBean?) {
            super.onData(bean)
            if (bean != null) {
                presenter.mView?.showPushList(bean)
            }
        }

        // The loading dialog is only shown for the first page
        override fun onSubscribe(d: Disposable) {
            // Pages after the first load without a dialog, so scrolling is not interrupted.
            if (page == 1) {
                super.onSubscribe(d)
            }
        }
    }
}
