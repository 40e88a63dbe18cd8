package shop.visit.callback

import app.refresh.Refreshable
import com.gardevik.message.entity.ShopVisitRecordListEntity

/**
 * Receives one page of visit records (page tells which page the entity belongs to), or the link of
 * a record once it is marked read.
 */
interface ShopVisitListener : Refreshable {
    fun onRecordsLoaded(entity: ShopVisitRecordListEntity, page: kotlin.Int)
    fun onRecordRead(linkUrl: String)
}
