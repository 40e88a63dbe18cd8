/*
 * A refreshable view contract with one extra callback that receives the loaded list entity.
 */
package app.user.view

import app.refresh.Refreshable
import com.gardevik.user.entity.EvalListEntity

/**
 * The evaluation list screen receives one page with the agent's summary.
 */
interface EvaluationListView : Refreshable {
    fun showInfo(info: EvalListEntity)
}
