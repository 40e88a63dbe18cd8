package loadmore.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardevik.tourists.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LoadingBox(
    refreshState: PullRefreshState,
    loadStatus: LoadStatus,
    showEmpty: Boolean = false,
    child: @Composable () -> Unit
) {
    // Pull-to-refresh is disabled while a next page loads, so refresh and load-more never run
    // together.
    Box(
        modifier = Modifier
            .pullRefresh(refreshState, enabled = !loadStatus.isMoreLoading)
            .fillMaxSize()
    ) {
        child()
        // The empty placeholder is drawn over the child and hidden during a refresh so it does not
        // flash before data arrives.
        if (showEmpty && !loadStatus.isRefreshing) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(R.mipmap.icon_no_data), contentDescription = "")
                Text(
                    modifier = Modifier.padding(top = 15.dp),
                    text = "抱歉，暂无数据",
                    fontSize = 14.sp,
                    color = Color(0xffc4c4c4)
                )
            }
        }
        // Declared last so the indicator draws above both the content and the empty placeholder.
        PullRefreshIndicator(
            refreshing = loadStatus.isRefreshing,
            state = refreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
