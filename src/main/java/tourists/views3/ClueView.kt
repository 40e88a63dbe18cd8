package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.ClueListEntity

/**
 * The nearby and the rob clue lists share one entity type. A grabbed clue's chat parameters
 * arrive as a key-value map.
 */
interface ClueView: Refreshable {
    fun showClueList(data: ClueListEntity)
    fun showRobClueList(data: ClueListEntity)
    fun onClueRobbed(paramsToIm: HashMap<String, String>)
}
