package app.tourists.presenter

import app.presenter.BasePresenter
import tourists.views3.TouristsPageView

/**
 * Presenter that adds no behaviour beyond BasePresenter.
 */
class ViewPresenter(v: TouristsPageView) : BasePresenter<TouristsPageView>(v), ConnectView {
}
