package app.tourists.presenter

import app.presenter.BasePresenter
import tourists.views3.TouristsHintView

/**
 * Presenter for TouristsHintView, which keeps the view in hintView as a non-null reference.
 */
class ContactPresenter(
    v: TouristsHintView
) : BasePresenter<TouristsHintView>(v), ContactListContract {

    val hintView: TouristsHintView = v

}
