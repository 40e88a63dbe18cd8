package app.tourists.presenter

import app.presenter.BasePresenter
import tourists.views3.TouristsListView

/**
 * Binds TouristsListView with no requests.
 */
class EmptyPresenter(v: TouristsListView) :
    BasePresenter<TouristsListView>(v), EmptyViewContract
