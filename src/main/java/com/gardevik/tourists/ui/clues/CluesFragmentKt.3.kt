package com.gardevik.tourists.ui.clues

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardevik.base.greendao.Area
import com.gardevik.tourists.entity.AutoGrabQRData
import com.gardevik.tourists.entity.SellListResp
import app.clues.compose.FilterData

@Preview(showBackground = true)
@Composable
fun ItemPreview() {
    // Preview data only: buttons and remarks are filled so both button colours and the remark line
    // render.
    ClueItem(
        SellListResp.Item(
            "10010", "不要抢，排好队", "2023-08-25 00:00:00",
            "金蝶软件园(晨晖路)", "1111138722",
            areaId = "288",
            "2", "300", "张江",
            price_unit = "600",
            "房水淀粉房水",
            emptyList(),
            buttons = listOf(
                SellListResp.Button("1", "300元", "直接购买", "#FF3333", ""),
                SellListResp.Button("1", "300元", "间接购买", "#FF8C00", "首发9.9优惠")
            ),
            remarks = "短租，仅收租客端70%"
        ),
        {}
    )
}

/**
 * 列表头部，筛选和搜索
 */
@Composable
internal fun ItemTop(
    selectedFilter: MutableState<Int>,
    onIntent: (ClueIntent) -> Unit,
    areas: List<Area>,
    qrData: AutoGrabQRData?,
    filter: FilterData,
    onFilterChanged: () -> Unit,
    onPriceChanged: (min: Float) -> Unit,
) {
    SearchLine(onPriceChanged, onSearch = { onIntent(ClueIntent.SearchIntent(it)) })
    Row(modifier = Modifier.padding(horizontal = 7.5f.dp)) {
        // The location tab never shows as selected, because its second argument is fixed at false.
        // It is highlighted only when areas is non-empty, and it sends ExpandIntent instead of
        // calling onFilterChanged.
        filterIcon(
            "位置", false, areas.isNotEmpty(),
            onClick = {
                selectedFilter.value = 0
                onIntent(ClueIntent.ExpandIntent)
            },
        )
        filterIcon(
            "排序", selectedFilter.value == 1, filter.readSortWay() > 0,
            onClick = {
                selectedFilter.value = 1
                onFilterChanged()
            },
        )
        // The discount filter is hidden entirely when readIsSpecialDiscount() returns 1; any other
        // value, including 0, shows it, and selectedFilter may then still hold 2 with no matching
        // tab.
        if (filter.readIsSpecialDiscount() != 1) {
            filterIcon(
                "折扣", selectedFilter.value == 2, filter.readDiscount().isNotEmpty(),
                onClick = {
                    selectedFilter.value = 2
                    onFilterChanged()
                },
            )
        }
        // The weighted spacer pushes the helper button to the right edge of the row.
        Spacer(
            Modifier
                .weight(1f)
        )
        // The helper button is clipped before clickable so the press ripple stays inside the 2.dp
        // corners. Tapping it always sends RetryIntent, whatever the current status.
        Box(
            Modifier
                .clip(RoundedCornerShape(2.dp))
                .clickable { onIntent(ClueIntent.RetryIntent) }
                .background(
                    color = if (qrData?.order_taking_config_status == "2") Color(
                        0xFFFFAA44
                    ) else Color.White,
                    shape = RoundedCornerShape(2.dp)
                )
                .border(
                    1.dp,
                    Color(0xFFFFAA44),
                    RoundedCornerShape(2.dp)
                )
                .padding(horizontal = 4.dp, vertical = 2.dp)
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.Center
        ) {
            // Status "2" swaps the colours to white text on an orange fill and adds a second line;
            // any other value, or a null qrData, gives orange text on white.
            Text(
                if (qrData?.order_taking_config_status == "2") "接单助手\n抢单中" else "接单助手",
                textAlign = TextAlign.Center,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                color = if (qrData?.order_taking_config_status == "2") Color.White else Color(
                    0xFFFFAA44
                )
            )
        }
    }
}
