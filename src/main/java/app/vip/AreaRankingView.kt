package app.vip

import app.presenter.PresenterLifecycle

/**
 * Presenter contract for loading the ranking of one area.
 */
interface AreaRankingView : PresenterLifecycle {
    /**
     * 加载区域排名
     *
     * @param areaID
     */
    fun loadAreaRanking(areaID: String)
}
