package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.ExpandEntity

/**
 * The expand data may be null, and the view has to handle that case.
 */
interface ExpandView: Refreshable {
    fun showExpand(data: ExpandEntity?)
}
