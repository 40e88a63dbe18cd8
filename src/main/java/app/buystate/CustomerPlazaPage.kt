package app.buystate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.greendao.Area
import app.ui.noRippleClickable
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.SellList2Resp
import app.ui.FontIcon
import loadmore.widget.LoadMoreItem
import loadmore.widget.LoadStatus
import loadmore.widget.LoadingBox
import app.navigation.SchemeRouter

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomerPlazaPage(
    loadStatus: LoadStatus,
    checkedAreas: List<Area>,
    list: List<SellList2Resp.Item>?,
    onIntent: (BuyState) -> Unit,
) {
    val areaSelectorDialog = LocalAreaSelectorDialog.current
    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier
                .padding(start = 10.dp, top = 2.dp, end = 0.dp, bottom = 0.dp)
                .noRippleClickable {
                    // The current selection is pushed into the dialog before it is shown, so it
                    // opens with the areas already checked.
                    areaSelectorDialog.setCheckedAreas(checkedAreas)
                    areaSelectorDialog.show()
                }
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(horizontal = 6.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty selection falls back to the placeholder text. Otherwise area names are
            // joined with commas and ellipsized beyond 150 dp on a single line.
            Text(
                checkedAreas.takeIf { it.isNotEmpty() }
                    ?.joinToString(",") { it.name } ?: "设置常用区域",
                Modifier
                    .widthIn(0.dp, 150.dp),
                color = Color(0xFF333333),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            FontIcon(
                Modifier
                    .padding(start = 2.dp),
                textRes = R.string.blt_sanjiajiantou_xiangxia,
                size = 12.dp, color = Color(0xFF999999),
            )
        }
        Tips()

        // The refresh indicator is driven by loadStatus. Pulling to refresh only sends
        // BuyState.Refresh and leaves it to the caller to update loadStatus.
        val gState = rememberPullRefreshState(
            loadStatus.isRefreshing,
            onRefresh = { onIntent(BuyState.ClosedState) })
        // A null list counts as empty, so LoadingBox gets true for its empty flag and no rows are
        // built at all.
        val size = list?.size ?: 0
        LoadingBox(
            gState,
            loadStatus,
            size == 0,
            child = {
                LazyColumn(Modifier.fillMaxSize()) {
                    // One extra row at the end for the load-more item
                    items(
                        count = if (size > 0) size + 1 else 0,
                        itemContent = {
                            if (it < size) {
                                // When it < size, the list is non-null, because size is 0 whenever
                                // list is null and the row count is then 0.
                                list!![it].ListItem(onIntent)
                            } else LoadMoreItem(
                                list ?: emptyList(),
                                loadStatus
                            ) { onIntent(BuyState.EmptyState) }
                        }
                    )
                }
            }
        )
    }
}

@Composable
private fun SellList2Resp.Item.ListItem(onIntent: (BuyState) -> Unit) {
    Box(
        modifier = Modifier
            .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Holds the card's last measured height in pixels. It stays 0 until the first layout pass,
        // so on the first frame the overlay has no height.
        var scrollOffset by remember {
            mutableIntStateOf(0)
        }
        // The overlay needs its height in dp, so the pixel height measured below is converted with
        // the current density, e.g. 300 px at density 2.0 gives 150 dp.
        val scrollOffsetDp = with(LocalDensity.current) { scrollOffset.toDp() }
        Column(
            modifier = Modifier
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // Keep the card height so the unlocked-by-others overlay can cover it
                    if (buy_status == "1" && scrollOffset != placeable.height) {
                        scrollOffset = placeable.height
                    }
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                }
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(4.dp)
                )
                .fillMaxWidth()
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    renter_mobile ?: "", Modifier
                        .padding(start = 15.dp),
                    color = Color(0xFF333333),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
                if (!status_tag.isNullOrEmpty()) {
                    Text(status_tag, Modifier
                        .padding(start = 8.dp)
                        .background(
                            color = Color(0xFFFFF2E0),
                            shape = RoundedCornerShape(50)
                        )
                        .padding(horizontal = 6.dp, vertical = 1.dp), fontSize = 10.sp, color = Color(0xFFFF7B00))
                }
                Spacer(modifier = Modifier.weight(1f))
                FontIcon(
                    Modifier
                        .padding(end = 15.dp)
                        .noRippleClickable {
                            // The call icon never dials. It only shows a toast telling the user to
                            // buy first.
                            ToastUtil.showNormal("请购买后再拨打")
                        }
                        .background(
                            color = Color(0xFFF0F0F0),
                            shape = RoundedCornerShape(50)
                        )
                        .padding(8.dp),
                    textRes = R.string.blt_dianhua,
                    size = 20.dp,
                    color = Color(0xFFFF3333)
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            content_list?.forEach {
                it.InfoLine()
            }
            if (!button_list.isNullOrEmpty()) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp, end = 15.dp, top = 10.dp, bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val context = LocalContext.current
                    // Buttons share the row width evenly through weight(1f), with 10 dp gaps
                    // between them and none after the last.
                    button_list.forEachIndexed { index, button ->
                        BuyButton(
                            button,
                            onClick = {
                                onIntent(
                                    BuyState.ClueBuyState(
                                        context,
                                        clue_id ?: "",
                                        button.buy_type ?: ""
                                    )
                                )
                            })
                        if (index != button_list.lastIndex) {
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                    }
                }
            }
        }
        // This uses the same condition as the height capture in the layout block. If the two
        // differ, the overlay is drawn with a stale or zero height.
        if (buy_status == "1") {
            // The Box is placed after the Column inside a TopStart Box, so it draws on top of the
            // card and lines up with its top edge.
            Box(
                modifier = Modifier
                    // Swallows clicks so the card below can't be used
                    .noRippleClickable { }
                    .background(
                        color = Color(0x70333333),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .height(scrollOffsetDp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                Text(text = "已被其他人解锁", color = Color.White, fontSize = 15.sp)
            }
        }
    }
}

@Composable
private fun RowScope.BuyButton(
    button: SellList2Resp.Button,
    onClick: () -> Unit
) {
    Column(
        Modifier
            .noRippleClickable {
                onClick.invoke()
            }
            .background(
                color = button.bg_color?.parseHexColor() ?: Color(0xFFFF3333),
                shape = RoundedCornerShape(4.dp)
            )
            .weight(1f)
            .height(35.dp),
        Arrangement.Center, Alignment.CenterHorizontally
    ) {
        Text(button.amount_desc ?: "", color = Color.White, fontSize = 14.sp)
        Text(
            button.charge_desc ?: "",
            color = Color.White.copy(alpha = 0.8f),
            fontSize = 10.sp
        )
    }
}

@Composable
private fun SellList2Resp.Content.InfoLine() {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .padding(top = 2.dp),
        Arrangement.Start, Alignment.Top
    ) {
        Text(
            content ?: "", Modifier
                .weight(1f),
            color = Color(0xFF333333)
        )
        // The link is only shown when jump_title is non-empty.
        if (!jump_title.isNullOrEmpty()) {
            val context = LocalContext.current
            Row(Modifier.noRippleClickable {
                // A title without a URL still renders, but tapping it does nothing.
                if (!jump_url.isNullOrEmpty())
                    SchemeRouter.getInstance()
                        .openUrl(context, jump_url)
            }, Arrangement.Start, Alignment.CenterVertically) {
                Text(jump_title ?: "", color = Color(0xFF4697FF))
                FontIcon(
                    textRes = R.string.blt_jiantou_youjiantou,
                    size = 10.dp,
                    color = Color(0xFF4697FF)
                )
            }
        }
    }
}

@Composable
private fun Tips() {
    Box(
        modifier = Modifier
            .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp)
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        Color(0x00FFFAF7),
                        Color(0xEEFFE3E3),
                        Color(0x00FFFAF7)
                    )
                )
            )
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "以下客源均来自抖音或者小红书", color = Color(0xFFFE3335),
            fontSize = 11.sp
        )
    }
}

// "#RRGGBB" is made opaque, "#AARRGGBB" is taken as is; any other length gives null
private fun String.parseHexColor(): Color? = when (length) {
    // Only the length is checked, so "#" is assumed as the first character; a 7-character string
    // with a different first character reaches toLong(16) with that character still in place.
    // ORing in 0xFF000000 forces full alpha: "#FF3333" gives 0xFFFF3333.
    7 -> Color(removePrefix("#").toLong(16) or 0xFF000000)
    // A 9-character "#AARRGGBB" already carries alpha, so the parsed value is used unchanged, e.g.
    // "#80FF3333" is a half-transparent red.
    9 -> Color(removePrefix("#").toLong(16))
    else -> null
}
