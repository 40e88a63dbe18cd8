package app.clues.mine

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.FontIcon
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.HasSellListResp

class ItemCardContent(
    private val onEvent: (PushState) -> Unit,
    private val item: HasSellListResp.Item,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The clickable comes before the start padding of 4, so the padding area also takes
        // clicks.
        val modifier = Modifier
            .clickable(onClick = ItemClickCallback(onEvent, item))
            .padding(start = 4.dp)
        // Clickable row: "查看详情" label followed by an arrow icon
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            // One colour value is shared so the label and arrow always match.
            val linkColor = Color(4282816511L)
            Text("查看详情", color = linkColor)
            // The arrow is 10 in size, drawn after the label in the same row.
            FontIcon(textRes = R.string.blt_jiantou_youjiantou, size = 10.dp, color = linkColor)
        }
    }
}
