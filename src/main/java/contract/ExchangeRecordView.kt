/*
 * Callbacks a presenter uses to hand the exchange record screen a list, an error text and the end
 * of a request, on top of Refreshable's.
 */
package contract

import app.refresh.Refreshable
import com.gardevik.homemodule.bean.ExchangeRecordList

/**
 * The exchange record screen as its presenter sees it; written from what ExchangeRecordActivity
 * overrides.
 */
interface ExchangeRecordView : Refreshable {
    fun showError(s: String?)

    fun onRequestComplete()

    fun onExchangeRecordListLoaded(exchangeRecordList: ExchangeRecordList?)
}
