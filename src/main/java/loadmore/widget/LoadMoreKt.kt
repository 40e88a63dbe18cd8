package loadmore.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

@Composable
fun LoadMoreItem(count: Int, loadingStatus: LoadStatus, onLoadNextPageRequest: () -> Unit) {
    // No footer for an empty list; the first page is not loaded from here.
    if (count <= 0) {
        return
    }

    // Hidden while a pull-to-refresh runs or once the last page is reached.
    if (loadingStatus.isRefreshing || !loadingStatus.hasMore) {
        return
    }

    // Request the next page as soon as the footer is shown
    if (!loadingStatus.isMoreLoading && !loadingStatus.isLoadError) {
        // Runs during composition, so it fires on every recomposition while the footer shows;
        // withMoreLoading returning the same state when already loading keeps this from stacking
        // requests. After an error it waits for a tap instead of retrying in a loop.
        onLoadNextPageRequest()
    }

    val containerModifier = Modifier
        .composed {
            val interactionSource = remember { MutableInteractionSource() }
            // Tapping retries; the same callback runs whether the footer shows the spinner or the
            // error text.
            clickable(
                interactionSource = interactionSource,
                indication = null, // 禁用点击反馈效果
                onClick = onLoadNextPageRequest
            )
        }
        .fillMaxWidth()
        .padding(vertical = 5.dp)

    Row(
        modifier = containerModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spinner appears only while loading; on error only the retry text is shown.
        if (!loadingStatus.isLoadError) {
            CircularProgressIndicator(
                modifier = Modifier.size(14.dp),
                strokeWidth = 2.dp
            )
            Spacer(modifier = Modifier.padding(start = 5.dp))
        }
        Text(
            text = if (loadingStatus.isLoadError) "加载失败，点我重试~" else "正在加载中..."
        )
    }
}

@Composable
fun LoadMoreItem(
    data: List<Any>,
    loadingStatus: LoadStatus,
    onLoadNextPageRequest: () -> Unit
) {
    LoadMoreItem(data.size, loadingStatus, onLoadNextPageRequest)
}
