package app.tourists.presenter

import app.presenter.BasePresenter
import tourists.views3.TouristsEmptyView

/**
 * Presenter that adds no behaviour beyond BasePresenter.
 */
class HouseDetailPresenter(private val v: TouristsEmptyView) : BasePresenter<TouristsEmptyView>(v), HouseListView {
}
