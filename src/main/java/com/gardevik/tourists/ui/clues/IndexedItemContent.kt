package com.gardevik.tourists.ui.clues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// 一行：圆形序号徽标 + 对应文本
class IndexedItemContent(private val items: List<String>) {
    @Composable
    fun renderIndexedItem(item: LazyItemScope, index: Int) {
        // An index outside items throws here, before anything is emitted.
        val text = items[index]
        val spacing = 10f
        // Only the top padding is set.
        Row(Modifier.padding(top = spacing.dp)) {
            // An 18-size circle, with 50 percent rounded corners, on a colored background that
            // holds the number.
            Box(
                Modifier.background(Color(4294957015L), RoundedCornerShape(50)).size(18.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The badge shows a 1-based number, so index 0 displays "1".
                Text((index + 1).toString(), color = Color(4281545523L))
            }
            // Start padding equals the row spacing so the text sits 10 from the badge.
            Text(text, Modifier.padding(start = spacing.dp), color = Color(4281545523L))
        }
    }

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        renderIndexedItem(scope, index)
    }
}
