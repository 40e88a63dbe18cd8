package app.tourists.presenter

import app.presenter.BasePresenter
import tourists.views3.TouristsView

/**
 * Has no body; PushDetailActions declares no methods.
 */
class PushApplyViewPresenter(v: TouristsView) : BasePresenter<TouristsView>(v),
    PushDetailActions
