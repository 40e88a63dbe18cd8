package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.ClueListEntity

/**
 * List, detail and filter share one entity type. The filter arrives as a key-value map.
 */
interface ClueView: Refreshable {
    fun showClueList(data: ClueListEntity)
    fun showClueDetail(data: ClueListEntity)
    fun showClueFilter(data: HashMap<String, String>)
}
