package app.home2

import api.view.EmptyHomeView
import app.presenter.BasePresenter
import app.refresh.Refreshable

/**
 * 房源地图Presenter
 */
class HouseMapPresenter(private val v: EmptyHomeView) : BasePresenter<Refreshable>(v), BaseHomeView
