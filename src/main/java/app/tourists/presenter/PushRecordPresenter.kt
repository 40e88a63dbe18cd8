package app.tourists.presenter

import app.presenter.BasePresenter
import tourists.views3.TouristsLoadView

/**
 * Has no body; PushRecordActions declares no methods.
 */
class PushRecordPresenter(v: TouristsLoadView) : BasePresenter<TouristsLoadView>(v),
    PushRecordActions
