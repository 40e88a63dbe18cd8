package app.user.view

import app.refresh.Refreshable
import com.gardevik.user.entity.WalletRecordEntity

/**
 * Both callbacks accept null, so implementations must render a missing record or message
 * themselves.
 */
interface WalletView : Refreshable {
    fun showWalletRecord(entity: WalletRecordEntity?)
    fun showWalletMessage(message: String?)
}
