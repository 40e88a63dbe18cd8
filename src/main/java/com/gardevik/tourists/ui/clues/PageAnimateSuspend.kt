package com.gardevik.tourists.ui.clues

import androidx.compose.foundation.pager.PagerState

suspend fun PageAnimateSuspend(
    pagerState: PagerState
) {
    // Jumps to page 2 at once with no animation; the pager needs at least three pages.
    pagerState.scrollToPage(2)
}
