package app.user.view

import app.refresh.Refreshable
import com.gardevik.user.entity.AreaRankingEntity

/**
 * All screen callbacks for area ranking arrive through this contract, which also inherits refresh
 * behaviour.
 */
interface AreaRankingView : Refreshable {
    fun showAreaRanking(entity: AreaRankingEntity)
}
