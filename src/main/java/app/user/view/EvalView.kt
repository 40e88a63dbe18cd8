package app.user.view

import app.refresh.Refreshable
import com.gardevik.user.entity.EvalEntity

/**
 * The evaluation screen receives a non-null entity, so callers must handle absent data first.
 */
interface EvalView : Refreshable {
    fun showEval(entity: EvalEntity)
}
