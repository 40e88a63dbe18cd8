package app.tourists.presenter

import app.presenter.BasePresenter
import tourists.views3.TouristsTipView

/**
 * Has no requests of its own: ContractViewActions declares none.
 */
class PushViewPresenter(v: TouristsTipView) : BasePresenter<TouristsTipView>(v),
    ContractViewActions {
    private val mView: TouristsTipView = v

}
