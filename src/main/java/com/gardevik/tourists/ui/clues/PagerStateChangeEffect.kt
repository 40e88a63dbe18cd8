package com.gardevik.tourists.ui.clues

import androidx.compose.foundation.pager.PagerState

suspend fun PagerStateChangeEffect(
    onIntent: (ClueIntent) -> Unit,
    pagerState: PagerState
) {
    // Hands the current pager state to the intent handler as one intent.
    onIntent(ClueIntent.PageChangeIntent(pagerState))
}
