package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.PushApplyResultBean

/**
 * Receives the result of a push application; the bean is never null here.
 */
interface PushApplyResultView : Refreshable {

    fun showApplyResult(data: PushApplyResultBean)
}
