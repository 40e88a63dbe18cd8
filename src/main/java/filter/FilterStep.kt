package filter

import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import app.filter.model.FilterAllData

/**
 * One step of a filter pipeline. It may mutate originalData and checkedGroupItems in place, so the
 * order of steps matters.
 */
interface FilterStep {
    fun apply(
        originalData: FilterAllData,
        checkedGroupItems: MutableList<FilterGroupItem>
    )
}
