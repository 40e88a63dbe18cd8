package app.trace.callback

import app.refresh.Refreshable
import com.gardevik.base.entity.AreaDataEntity
import com.gardevik.base.entity.CareConditionsEntity
import com.gardevik.trace.entity.FocusLocationDetailEntity

interface AreaTraceListener : Refreshable {

    /**
     * Subway lines of the current city; area data arrives through onSecondaryAreaData.
     */
    fun onSubwayData(analyze: AreaDataEntity)

    fun onFocusLocationDetail(locationDetail: FocusLocationDetailEntity)

    fun onCareConditions(conditions: CareConditionsEntity)

    /**
     * Delivered separately from onSubwayData, so the two may arrive in either order.
     */
    fun onSecondaryAreaData(analyze: AreaDataEntity)
}
