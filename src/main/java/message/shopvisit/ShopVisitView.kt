package message.shopvisit

import app.presenter.PresenterLifecycle
import com.gardevik.message.entity.ShopVisitRecordListEntity

/**
 * Contract for loading shop-visit records page by page and marking one record as read.
 */
interface ShopVisitView : PresenterLifecycle {

    /**
     * 加载消息
     */
    fun loadRecords(
        nextToken: HashMap<String, Any>, showLoading: Boolean, size: Int
    )

    /**
     * 消息已读
     */
    fun markRecordRead(data: ShopVisitRecordListEntity.NewsItem)
}
