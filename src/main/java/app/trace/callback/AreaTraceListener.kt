package app.trace.callback

import app.refresh.Refreshable
import com.gardevik.base.entity.AreaDataEntity
import com.gardevik.base.entity.CareConditionsEntity
import com.gardevik.trace.entity.FocusLocationDetailEntity

interface AreaTraceListener : Refreshable {

    /**
     * Primary area data; secondary data arrives through onSecondaryAreaData.
     */
    fun onAreaData(analyze: AreaDataEntity)

    fun onFocusLocationDetail(locationDetail: FocusLocationDetailEntity)

    fun onCareConditions(conditions: CareConditionsEntity)

    /**
     * Delivered separately from onAreaData, so the two may arrive in either order.
     */
    fun onSecondaryAreaData(analyze: AreaDataEntity)
}
