package shop.visit.callback

import app.refresh.Refreshable
import com.gardevik.message.entity.ShopVisitRecordListEntity

/**
 * Receives one page of visit records or an error message; page tells which page the entity belongs
 * to.
 */
interface ShopVisitListener : Refreshable {
    fun onRecordsLoaded(entity: ShopVisitRecordListEntity, page: kotlin.Int)
    fun onRecordsError(msg: String)
}
