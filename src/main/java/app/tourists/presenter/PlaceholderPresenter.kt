package app.tourists.presenter

import app.presenter.BasePresenter
import house.action.PlaceholderContract
import tourists.views3.TouristsCountView

/**
 * Binds TouristsCountView to PlaceholderContract with no logic of its own.
 */
class PlaceholderPresenter(private val v: TouristsCountView) : BasePresenter<TouristsCountView>(v),
    PlaceholderContract
