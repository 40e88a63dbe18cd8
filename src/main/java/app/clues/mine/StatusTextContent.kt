package app.clues.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardevik.tourists.entity.HasSellListResp

class StatusTextContent(
    private val item: HasSellListResp.Item,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The background is clipped to corners of radius 2 before padding, so the padding lies
        // inside the coloured badge.
        val background = Modifier.background(Color(4288256409L), RoundedCornerShape(2.dp))
        val verticalPadding = 1.dp
        // Horizontal padding is 4 and vertical padding is 1.
        val modifier = background.padding(horizontal = 4.dp, vertical = verticalPadding)
        // A null status_str shows as an empty badge instead of failing.
        Text(item.status_str.orEmpty(), modifier, Color.White, 12.sp)
    }
}
