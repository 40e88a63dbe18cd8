package app.user.view

import app.refresh.Refreshable
import com.gardevik.user.entity.VipUsageRecordEntity

/**
 * Usage records and error text are nullable, so an empty list needs no special call.
 */
interface VipUsageView : Refreshable {
    fun showVipUsageRecords(entity: VipUsageRecordEntity?)
    fun showVipUsageError(message: String?)
}
