package com.gardevik.tourists.ui.clues

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class FadeOutCoroutine(private val listState: PagerState) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Scrolling to page 1 shows the second page.
        listState.animateScrollToPage(1)
    }
}
