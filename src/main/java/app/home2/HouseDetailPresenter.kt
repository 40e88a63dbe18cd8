package app.home2

import api.view.EmptyHouseView
import app.presenter.BasePresenter

/**
 * 房源详情Presenter
 */
class HouseDetailPresenter(private val v: EmptyHouseView) : BasePresenter<EmptyHouseView>(v), BaseSearchView
