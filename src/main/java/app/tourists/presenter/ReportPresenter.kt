package app.tourists.presenter

import app.presenter.BasePresenter
import tourists.views3.TouristsMarkView

/**
 * Presenter for TouristsMarkView; it keeps the view in markView as a non-null reference.
 */
class ReportPresenter(
    v: TouristsMarkView
) : BasePresenter<TouristsMarkView>(v), ContactView {

    val markView: TouristsMarkView = v

}
