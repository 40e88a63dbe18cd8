package app.tourists.presenter

import app.presenter.BasePresenter
import app.tourists.api.TouristsService
import network.api.ApiConfig
import tourists.views3.ExpandView

/**
 * Presenter for ExpandView; it also implements ProgressContract so callers can trigger the expand
 * request through fetchDdCallList.
 */
class ExpandPresenter(v: ExpandView) : BasePresenter<ExpandView>(v), ProgressContract {

    companion object {
        /**
         * Returns the presenter's view, which may be null, so every caller must null-check before
         * updating the UI.
         */
        fun requireView(v: ExpandPresenter): ExpandView? {
            return v.view
        }
    }

    override fun fetchDdCallList(visible: Boolean) {
        // The flag does not change the request; it only decides whether ExpandObserver shows the
        // loading UI.
        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .fetchDdCallList(HashMap())
            .compose(bindToLifecycle())
            .subscribe(ExpandObserver(visible, this, getActivity2()!!))
    }
}
