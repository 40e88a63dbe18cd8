package com.gardevik.tourists.ui.clues

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class FadeInCoroutine(private val listState: PagerState) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Scrolling to page 0 shows the first page.
        listState.animateScrollToPage(0)
    }
}
