package com.gardevik.tourists.ui.clues

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun BannerAutoScrollLoop(pagerState: PagerState, scope: CoroutineScope) {
    // With zero or one page there is nowhere to scroll, so the loop exits at once.
    if (pagerState.pageCount <= 1) return
    // Wait 3 seconds, then scroll to next (looping)
    delay(3000L)
    // Wraps the last page back to 0, e.g. page 4 of 5 gives (4+1)%5 = 0.
    val nextPage = (pagerState.currentPage + 1) % pagerState.pageCount
    scope.launch { BannerScrollStepSuspend(pagerState, nextPage) }
}

suspend fun BannerScrollStepSuspend(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
