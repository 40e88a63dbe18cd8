package app.pay

import app.presenter.BasePresenter
import tourists.presenter.PayResultView
import app.ui.common.LoadingStatusController

/**
 * Acts as its own PayResultView too; refresh does nothing.
 */
class LoadingPresenter(private val v: PayResultView,
                               loadingViewComponent: LoadingStatusController)
    : BasePresenter<PayResultView>(v), LoadingContract,
        PayResultView {

    override fun refresh() {}
}
