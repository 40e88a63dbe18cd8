package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.ClueChatRecordEntity

/**
 * Chat record view. An error message may be null.
 */
interface ClueChatView: Refreshable {
    fun showChatRecords(data: ClueChatRecordEntity)
    fun showChatError(message: String?)
}
