package app.buystate

import android.content.Context
import androidx.compose.foundation.pager.PagerState

/**
 *  @className: BuyState
 */
sealed class BuyState{
    object EmptyState : BuyState()
    object ClosedState : BuyState()
    /**
     * Holds a PagerState so buy handling can act on the pager that issued it.
     */
    class PagerHolderState(
        val pagerState: PagerState,
    ) : BuyState()
    class ContextState(val context: Context) : BuyState()
    /**
     * Carries everything a clue purchase needs; the strings are passed through unchecked.
     */
    class ClueBuyState(
        val context: Context,
        val clueId: String,
        val buyType: String,
    ) : BuyState()
}
