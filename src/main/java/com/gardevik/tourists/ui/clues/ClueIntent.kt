package com.gardevik.tourists.ui.clues

import android.content.Context
import androidx.compose.foundation.pager.PagerState

/**
 * Every user action on the clue screen goes through one handler as one of these cases; being
 * sealed, a when over them can be exhaustive.
 */
sealed class ClueIntent {
    class BuyClueIntent(val context: Context, val clueId: String, val price: String) : ClueIntent()
    object ExpandIntent : ClueIntent()
    object RetryIntent : ClueIntent()
    object LoginIntent : ClueIntent()
    /**
     * Same fields as BuyClueIntent plus buyType, which selects the kind of purchase.
     */
    class PurchaseClueIntent(val context: Context, val clueId: String, val price: String, val buyType: String) : ClueIntent()
    object CloseIntent : ClueIntent()
    object FilterIntent : ClueIntent()
    class CallSellerIntent(val context: Context, val clueId: String) : ClueIntent()
    object ShowRulesIntent : ClueIntent()
    object BackIntent : ClueIntent()
    class BalanceIntent(val balance: String) : ClueIntent()
    object RefreshIntent : ClueIntent()
    class PageChangeIntent(val pagerState: PagerState) : ClueIntent()
    object ResetIntent : ClueIntent()
    object AutoGrabIntent : ClueIntent()
    class SearchIntent(val keywords: String) : ClueIntent()
    object RechargeIntent : ClueIntent()
    object DismissIntent : ClueIntent()
    class DiscountIntent(val discounted: Set<Int>) : ClueIntent()
    /**
     * Bounds stay as the text entered; any parsing or validation happens in the handler.
     */
    class PriceRangeIntent(val startPrice: String, val endPrice: String) : ClueIntent()
    class SortIntent(val sortWay: Int) : ClueIntent()
    object ContactService : ClueIntent()
    object BalanceDetailIntent : ClueIntent()
    object ButtonClicked : ClueIntent()
}
