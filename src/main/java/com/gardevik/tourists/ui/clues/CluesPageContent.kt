package com.gardevik.tourists.ui.clues

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import balance.BalanceInputPage
import balance.BalanceListPage
import com.gardevik.base.greendao.Area
import com.gardevik.tourists.entity.AutoGrabQRData
import com.gardevik.tourists.entity.SellListResp
import app.clues.compose.FilterData
import loadmore.widget.LoadStatus

internal fun CluesPageContent(
    onIntent: (ClueIntent) -> Unit,
    areas: List<Area>,
    data: AutoGrabQRData,
    loadStatus: LoadStatus,
    filter: FilterData,
    items: List<SellListResp.Item>,
    state0: LazyListState,
    offsetState: MutableFloatState,
    maxOffsetState: MutableFloatState,
    state1: LazyListState,
    state2: LazyListState
): @Composable PagerScope.(Int) -> Unit = { page ->
    when (page) {
        // Page 0 is the grab list, page 1 the balance list, page 2 balance input; other indexes
        // draw nothing.
        0 -> {
            // Keyed on both states so the updater is rebuilt only when either state object is
            // replaced.
            val onMoved: () -> Unit = remember(offsetState, maxOffsetState) {
                MaxOffsetUpdater(offsetState, maxOffsetState)
            }
            SideEffect { onMoved() }
            renderGrabSection(
                loadStatus,
                items,
                filter,
                areas,
                data,
                state0,
                offsetState.floatValue == maxOffsetState.floatValue,
                onIntent
            )
        }

        1 -> {
            val onTypeChange: (String) -> Unit = remember(onIntent) { BalanceChangeHandler(onIntent) }
            BalanceListPage(state1, onTypeChange)
        }

        2 -> {
            val onTypeChange: (String) -> Unit = remember(onIntent) { BalanceInputHandler(onIntent) }
            BalanceInputPage(state2, onTypeChange)
        }
    }
}

/**
 * Adds each drag amount to the given float state with no clamping; here it receives the max-offset
 * state.
 */
internal class OffsetDragHandler(private val offsetState: MutableFloatState) :
    (Float) -> Unit {
    override fun invoke(
        amount: Float
    ) = onMove(
        amount = amount
    )

    internal fun onMove(amount: Float) {
        offsetState.floatValue += amount
    }
}

/**
 * Forwards the chosen type string as a balance intent.
 */
internal class BalanceChangeHandler(private val onIntent: (ClueIntent) -> Unit) :
    (String) -> Unit {
    override fun invoke(
        it: String
    ) = onTypeChange(
        it = it
    )

    internal fun onTypeChange(it: String) {
        onIntent(ClueIntent.BalanceIntent(it))
    }

}

/**
 * Keeps maxOffsetState as the highest offset seen so far; it never decreases.
 */
internal class MaxOffsetUpdater(
    private val offsetState: MutableFloatState,
    private val maxOffsetState: MutableFloatState
) :
    () -> Unit {
    override fun invoke() = onMoved()

    private fun onMoved() {
        // Strict comparison, so an equal offset leaves the maximum untouched.
        if (offsetState.floatValue > maxOffsetState.floatValue)
            maxOffsetState.floatValue = offsetState.floatValue
    }
}

/**
 * Sends the same balance intent as BalanceChangeHandler, used by the input page.
 */
internal class BalanceInputHandler(private val onIntent: (ClueIntent) -> Unit) :
    (String) -> Unit {
    override fun invoke(
        it: String
    ) = onTypeChange(
        it = it
    )

    internal fun onTypeChange(it: String) {
        onIntent(ClueIntent.BalanceIntent(it))
    }

}
