package app.balance.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardevik.tourists.entity.ChargeAccountFlowResp

@Preview(
    showBackground = true,
)
@Composable
fun ListItemPreview() {
    // Sample data lets the preview render a row without real account flow data.
    ListItem(ChargeAccountFlowResp.Item("带看编号：0000", "2023.09.23 17:00:23", "兑换租客带看房", "100"))
}

@Composable
fun ListItem(item: ChargeAccountFlowResp.Item) {
    Column {
        Row(modifier = Modifier.padding(15.dp).fillMaxWidth()) {
            // Weight 1 lets the text column fill the space the amount leaves on the right.
            Column(modifier = Modifier.weight(1f)) {
                // Null fields show as empty text so the row keeps its layout.
                Text(
                    text = item.tile ?: "",
                    color = Color(0xFF333333)
                )
                Text(
                    text = item.content ?: "",
                    color = Color(0xFF333333)
                )
                Text(
                    text = item.time ?: "",
                    color = Color(0xFF666666),
                    fontSize = 12.sp
                )
            }
            // Amounts starting with "-" are shown green, all others red
            Text(
                text = item.amount ?: "0",
                color = if (item.amount?.startsWith("-") == true) {
                    // A null amount shows "0" and takes the non-negative colour, since the
                    // null-safe check yields false.
                    Color(0xFF36BE00)
                } else {
                    Color(0xFFFF3333)
                },
                fontSize = 18.sp,
                fontWeight = FontWeight.W700,
            )
        }
        // The indent starts the line at the row's 15dp text padding rather than the screen edge.
        Divider(color = Color(0xFFEDEDED), startIndent = 15.dp)
    }
}

@Preview(
    showBackground = true,
)
@Composable
fun TabItemPreview() {
    // The selection is remembered so it survives recomposition.
    var selectedIndex by remember {
        mutableIntStateOf(0)
    }

    Row(modifier = Modifier.fillMaxWidth()) {
        TabItem("减少记录", selectedIndex == 0) {
            // Clicking the tab that is already selected leaves the state unchanged.
            if (selectedIndex != 0) {
                selectedIndex = 0
            }
        }
        TabItem("增加记录", selectedIndex == 1) {
            if (selectedIndex != 1) {
                selectedIndex = 1
            }
        }
    }
}

@Composable
fun RowScope.TabItem(
    text: String,
    isSelected: Boolean,
    onClick: (() -> Unit)
) {
    // clickable comes before padding, so the whole padded area takes taps. Weight 1 gives each tab
    // in the row an equal share.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(15.dp)
            .weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            color = if (isSelected) {
                Color(0xFF333333)
            } else {
                Color(0xFF999999)
            },
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // Underline indicator of the selected tab
        if (isSelected) {
            // The 3dp bar with a 1.5dp corner radius has fully rounded ends.
            Spacer(
                modifier = Modifier
                    .background(Color(0xFFFF3333), RoundedCornerShape(1.5.dp))
                    .width(30.dp)
                    .height(3.dp)
            )
        }
    }
}
