package com.gardevik.tourists.ui.clues

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.fragment.app.FragmentActivity
import app.clues.compose.ActivitySubmitBinding
import app.clues.compose.FilterData
import app.compose.textfield.BltTextField
import app.ui.FontIcon
import app.ui.TitleBar
import coil.compose.AsyncImage
import coil.compose.rememberImagePainter
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.ShareInfo
import com.gardevik.base.greendao.Area
import app.ui.noRippleClickable
import com.gardevik.tourists.R
import com.gardevik.tourists.dialog.CouponLotteryDialog
import com.gardevik.tourists.dialog.CouponLotterySuccessDialog
import com.gardevik.tourists.entity.AutoGrabQRData
import com.gardevik.tourists.entity.BeforeGrabPushResp
import com.gardevik.tourists.entity.SellListResp
import app.util2.StringUtil
import app.ui.LocalComposeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loadmore.widget.LoadStatus
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

// One-line row: the label and value as grey text, followed by an optional trailing content slot.
@Composable
fun InfoRow(
    width: Dp,
    label: String,
    value: String,
    content: @Composable () -> Unit = {},
) {
    // The fixed width includes the 10dp end padding, so the text and trailing content share what
    // remains; a long label plus value can crowd the slot.
    Row(modifier = Modifier.width(width).padding(top = 2.dp, end = 10.dp)) {
        // Label and value are joined with no separator, so any spacing must already be in the
        // strings.
        Text(
            text = label + value,
            color = Color(0xFF666666),
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The slot defaults to nothing, leaving a text-only row.
        content()
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Item(
    item: SellListResp.Item,
    onIntent: (ClueIntent) -> Unit
) {
    Box(modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 8.dp)) {
        val ctx = LocalContext.current
        var boxSize by remember {
            mutableIntStateOf(0)
        }
        // 卡片高度换算成 dp，供状态遮罩使用
        val boxHeight = with(LocalDensity.current) { boxSize.toDp() }
        Column(
            Modifier
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // The custom layout records the card's measured height so the status overlay
                    // below can match it; the inequality check avoids writing the same value and
                    // triggering needless recomposition. The overlay reads the height one frame
                    // later, so on first composition it is 0 and the overlay has zero height.
                    if (boxSize != placeable.height) boxSize =
                        placeable.height
                    layout(placeable.width, placeable.height) {
                        placeable.placeRelative(0, 0)
                    }
                }
                .background(Color.White, RoundedCornerShape(4.dp))
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 3.dp)
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 15.dp, top = 22.dp, end = 15.dp, bottom = 15.dp)
                    .background(color = Color(0xFFF4F4F4))
                    .fillMaxWidth()
                    .padding(vertical = 15.dp),
                contentAlignment = Alignment.Center
            ) {
                Column {
                    Text(
                        "带看时间:${item.trip_time ?: ""}",
                        color = Color(0xFF333333),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        "位置:${item.house_position ?: ""}",
                        color = Color(0xFF333333),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            BoxWithConstraints {
                // 20dp is taken off for the FlowRow's 15dp start and 5dp end padding, then split
                // 40/60 so a short and a long card fill one row; on a 360dp-wide box that is
                // 340dp, giving 136dp and 204dp.
                val width = maxWidth - 20.dp
                val shortWidth = 0.4f * width
                val longWidth = width * 0.6f
                FlowRow(modifier = Modifier.padding(start = 15.dp, end = 5.dp)) {
                    // The viewing number is always masked here rather than read from the item.
                    InfoRow(shortWidth, "带看编号:", "******")
                    InfoRow(longWidth, "见面地点:", item.order_place ?: "")
                    InfoRow(shortWidth, "租客预算:", item.renter_budget ?: "")
                    InfoRow(longWidth, "需要看的房源:", "${item.house_num ?: "0"}套") {
                        Text(
                            text = "查看",
                            modifier = Modifier.noRippleClickable {
                                onIntent(ClueIntent.CallSellerIntent(ctx, item.id ?: ""))
                            },
                            color = Color(0xFFFF3333),
                            fontSize = 13.sp
                        )
                    }
                    // Unlike the other fields, area_name has no fallback, so a null value is shown
                    // as the text "null".
                    InfoRow(shortWidth, "区域:", "${item.area_name}")
                    InfoRow(longWidth, "备注:", item.comment ?: "")
                    InfoRow(shortWidth, "看房人数:", item.view_house_person_num ?: "")
                }
            }
            Box {
                Divider(modifier = Modifier.padding(top = 12.dp), color = Color(0xFFEDEDED))
                // When there is no notice, the Spacer keeps the same vertical space so the price
                // row does not shift up.
                if (!item.direct_buy_notice.isNullOrEmpty()) {
                    Text(
                        item.direct_buy_notice,
                        modifier = Modifier
                            .padding(start = 15.dp)
                            .offset(y = 4.dp)
                            .background(
                                Color(0xFFFF8C00),
                                RoundedCornerShape(topStart = 9.dp, topEnd = 9.dp, bottomEnd = 9.dp)
                            )
                            .padding(horizontal = 6.dp, vertical = 1.dp),
                        color = Color.White,
                        fontSize = 11.sp
                    )
                } else {
                    Spacer(modifier = Modifier.height(17.dp))
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, top = 1.dp, end = 15.dp, bottom = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.weight(1f)) {
                    val annotatedText = buildAnnotatedString {
                        withStyle(style = SpanStyle(color = Color(0xFF333333), fontSize = 14.sp)) {
                            append("此单价格:")
                        }
                        withStyle(style = SpanStyle(color = Color(0xFFFF3333), fontSize = 16.sp)) {
                            append(item.price ?: "0")
                        }
                        withStyle(style = SpanStyle(color = Color(0xFFFF3333), fontSize = 11.sp)) {
                            // The tab separates the current price from the struck-through original
                            // price that may follow.
                            append("元\t")
                        }
                        if (!item.origin_price.isNullOrEmpty()) {
                            withStyle(
                                style = SpanStyle(
                                    color = Color(0xFFFF3333),
                                    fontSize = 11.sp,
                                    textDecoration = TextDecoration.LineThrough
                                )
                            ) {
                                append("${item.origin_price}元")
                            }
                        }
                    }
                    Text(
                        annotatedText
                    )
                }
            }
            // Buy buttons and the free alternate button are mutually exclusive: when
            // is_show_alternate_btn is "1" only the alternate button is shown, otherwise the buy
            // buttons are shown if any exist.
            if (item.is_show_alternate_btn != "1" && !item.button_list.isNullOrEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp, end = 15.dp, bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val buttonList = item.button_list
                    buttonList.forEachIndexed { index, button ->
                        BuyButton(button) {
                            // Missing id or buy_type are passed as empty strings and a missing
                            // price as "0", so the intent never receives null.
                            onIntent(
                                ClueIntent.PurchaseClueIntent(
                                    ctx,
                                    item.id ?: "",
                                    item.price ?: "0",
                                    button.buy_type ?: ""
                                )
                            )
                        }
                        // Spacing goes only between buttons, so n buttons get n-1 gaps of 10dp.
                        if (index != buttonList.lastIndex) {
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                    }
                }
            }
            if (item.is_show_alternate_btn == "1") {// 免费备选按钮
                val shape = RoundedCornerShape(4.dp)
                Box(
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .padding(vertical = 10.dp)
                        .clip(shape)
                        .clickable {
                            onIntent(
                                ClueIntent.BuyClueIntent(
                                    ctx,
                                    item.id ?: "",
                                    item.price ?: "0"
                                )
                            )
                        }
                        .border(1.dp, Color(0xFFFF3333), shape)
                        .background(Color(0xFFFFEFEF), shape)
                        .fillMaxWidth()
                        .height(38.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "点击免费备选",
                        color = Color(0xFFFF3333),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
        // Drawn after the Column inside the same Box, so it sits on top of the whole card; its
        // empty click handler swallows taps so the buttons underneath cannot be pressed while a
        // status is shown. Its height comes from boxSize measured in the layout modifier above.
        if (!item.status.isNullOrEmpty()) {
            Box(
                modifier = Modifier
                    .noRippleClickable { }
                    .background(Color(0x70333333), RoundedCornerShape(4.dp))
                    .height(boxHeight)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    item.status,
                    color = Color.White,
                    fontSize = 18.sp
                )
            }
        }
        // Drawn last, so this 25dp strip overlays the top edge of the card; the card's Column
        // starts with 10dp top padding and the inner box with 22dp more, leaving room for it. A
        // discount_point of "0" counts as no discount, the same as null or empty.
        if ((item.discount_point != "0" && !item.discount_point.isNullOrEmpty()) || !item.collect_fee_str.isNullOrEmpty()) {
            Box(
                modifier = Modifier
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFFF78895), Color(0xFFFF5F26))),
                        RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                    )
                    .fillMaxWidth()
                    .height(25.dp)
            ) {
                if (item.discount_point != "0" && !item.discount_point.isNullOrEmpty()) {
                    Text(
                        "${if (item.is_special_discount == "1") "特惠" else ""}${item.discount_point}折",
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 15.dp),
                        color = Color.White,
                        fontSize = 12.sp
                    )
                }
                if (!item.collect_fee_str.isNullOrEmpty()) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 15.dp)
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_clues_money),
                            contentDescription = "",
                            modifier = Modifier.padding(end = 5.dp)
                        )
                        Text(
                            item.collect_fee_str,
                            color = Color.White,
                            fontSize = 10.sp
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ItemPreview() {
    // Preview data only: buttons and remarks are filled so both button colours and the remark line
    // render.
    Item(
        SellListResp.Item(
            "10010", "不要抢，排好队", "2023-08-25 00:00:00",
            "金蝶软件园(晨晖路)", "1111138722",
            "288",
            "2", "300", "张江",
            "600",
            "房水淀粉房水",
            emptyList(),
            button_list = listOf(
                SellListResp.Button("1", "300元", "直接购买", "#FF3333", ""),
                SellListResp.Button("1", "300元", "间接购买", "#FF8C00", "首发9.9优惠")
            )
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
    SearchLine(onPriceChanged, searchCallback = { onIntent(ClueIntent.SearchIntent(it)) })
    Row(modifier = Modifier.padding(horizontal = 7.5f.dp)) {
        // The location tab never shows as selected, because its second argument is fixed at false.
        // It is highlighted only when areas is non-empty, and it sends ExpandIntent instead of
        // calling onFilterChanged.
        FilterIcon(
            "位置", false, areas.isNotEmpty(),
            onClick = {
                selectedFilter.value = 0
                onIntent(ClueIntent.ExpandIntent)
            },
        )
        FilterIcon(
            "排序", selectedFilter.value == 1, filter.sortWay > 0,
            onClick = {
                selectedFilter.value = 1
                onFilterChanged()
            },
        )
        // The discount filter is hidden entirely when readIsSpecialDiscount() returns 1; any other
        // value, including 0, shows it, and selectedFilter may then still hold 2 with no matching
        // tab.
        if (filter.isSpecialDiscount != 1) {
            FilterIcon(
                "折扣", selectedFilter.value == 2, filter.discount.isNotEmpty(),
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
                .clickable { onIntent(ClueIntent.AutoGrabIntent) }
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

// Renders the level line: level icon, description, discount note and the "how to calculate" link;
// tapping any of them shows the level introduction popup anchored to the icon.
@Composable
fun LevelLine(levelInfo: SellListResp.LevelInfo) {
    var isShowDialog by remember {
        mutableStateOf(false)
    }
    // Holds the icon's bounds in root coordinates, updated on every layout pass; stays Rect.Zero
    // until the icon is first positioned, so the popup cannot be anchored correctly before that.
    var iconRect by remember {
        mutableStateOf(Rect.Zero)
    }
    val density = LocalDensity.current
    if (isShowDialog) {
        // The popup is placed from the icon's root bounds: x is the icon centre minus 85dp, so
        // with the 80dp triangle offset plus half its 10dp width the arrow tip lands on the icon
        // centre; y is the icon top plus 3dp.
        val popupPosition =
            IntOffset(
                (iconRect.left + iconRect.width / 2f - density.run {
                    85.dp.toPx()
                }).toInt(),
                iconRect.top.toInt() + density.run {
                    3.dp.toPx()
                }.toInt()
            )
        Popup(
            offset = popupPosition,
            onDismissRequest = { isShowDialog = false },
            properties = PopupProperties(focusable = true)
        ) {
            Column() {
                // The arrow sits above the bubble and uses the same translucent colour so the two
                // read as one shape.
                Triangle(
                    Modifier
                        .offset(x = 80.dp)
                        .size(10.dp, 5.dp),
                    Color(0xE0333333)
                )
                Column(
                    modifier = Modifier
                        .background(Color(0xE0333333), RoundedCornerShape(8.dp))
                        .padding(10.dp)
                        .width(240.dp)
                ) {
                    // A null introduce list leaves the bubble with only its padding; null titles
                    // render as empty text and null content lists add no lines.
                    levelInfo.level_introduce_list?.forEachIndexed { index, levelBenefit ->
                        Column(modifier = Modifier.fillMaxWidth()) {
                            Text(
                                text = levelBenefit.title ?: "",
                                color = Color.White,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium
                            )
                            levelBenefit.content_list?.forEach {
                                Text(text = it, color = Color.White, fontSize = 11.sp)
                            }
                        }
                        // A 10dp gap goes only between entries, never after the last; the list is
                        // non-null here because forEachIndexed ran on it.
                        if (index != levelInfo.level_introduce_list.lastIndex) {
                            Spacer(modifier = Modifier.height(10.dp))
                        }
                    }
                }
            }
        }
    }
    Row(
        modifier = Modifier
            .padding(start = 10.dp, top = 10.dp, end = 10.dp)
            .background(
                Brush.horizontalGradient(listOf(Color(0xFFFFC75B), Color(0xFFF2E2CE))),
                RoundedCornerShape(4.dp)
            )
            .fillMaxWidth()
            .height(54.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "我的等级:",
            modifier = Modifier.padding(start = 12.dp),
            color = Color(0xFF6D4012),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        AsyncImage(
            model = levelInfo.level_image_url,
            contentDescription = "",
            modifier = Modifier
                .size(26.dp, 30.dp)
                .noRippleClickable { isShowDialog = true }
                .onGloballyPositioned { layoutCoordinate ->
                    iconRect = layoutCoordinate
                        .boundsInRoot()
                }
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight lets the description shrink and leave room for the discount note at the
                // end.
                Text(
                    text = levelInfo.level_desc ?: "",
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f),
                    color = Color(0xFF6D4012),
                    fontSize = 11.sp
                )
                // The discount note is shown only when non-null and non-empty, so an empty string
                // takes no space or tap area.
                levelInfo.none_level_discount_content?.takeIf { it.isNotEmpty() }?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .noRippleClickable { isShowDialog = true }
                            .padding(end = 5.dp),
                        color = Color(0xFF4697FF),
                        fontSize = 9.sp,
                        textDecoration = TextDecoration.Underline
                    )
                }
            }
            // Drawn after the Row inside the Box, so this link overlaps the top-left of the
            // description area rather than taking its own row space.
            Text(
                text = "如何计算",
                modifier = Modifier
                    .padding(top = 7.dp)
                    .offset(x = (-2).dp)
                    .noRippleClickable { isShowDialog = true }
                    .background(
                        Color.White,
                        RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 8.dp)
                    )
                    .padding(horizontal = 4.dp),
                color = Color(0xFF4697FF),
                fontSize = 9.sp
            )
        }
    }
}

/**
 * 金额计算
 *
 * origin_price - level_discount_amount - 优惠券(checkedCouponType 为 "0" 时减去固定金额,为 "1" 时按折扣相乘);
 * buyType 为 "5" 时再减去 freeze_mount,结果不低于 0
 */
fun computePayAmount(
    data: BeforeGrabPushResp?,
    checkedCouponType: String?,
    discountCouponAmount: String?,
    buyType: String?,
): String {
    // A null or empty origin_price counts as 0 rather than failing the BigDecimal parse.
    var total = BigDecimal(data?.origin_price.orEmpty().ifEmpty { "0" })
    if (!data?.level_discount_amount.isNullOrEmpty()) {
        // The amount is negated by prefixing "-" to its text, so the field must be a plain
        // unsigned number or BigDecimal throws NumberFormatException.
        total = total.add(BigDecimal("-${data?.level_discount_amount}"))
    }
    // Type "0" with no amount subtracts 0, leaving the total unchanged.
    val couponAmount = if (discountCouponAmount.isNullOrEmpty()) "0" else discountCouponAmount
    when (checkedCouponType) {
        "0" -> total = total.add(BigDecimal("-$couponAmount"))
        "1" -> if (!discountCouponAmount.isNullOrEmpty()) {
            // A discount string is read as the digits after "0.", so "85" gives 0.85 and "9" gives
            // 0.9; an empty string leaves the total unchanged rather than zeroing it.
            total = total.multiply(BigDecimal("0.$discountCouponAmount"))
        }
    }
    if (buyType == "5" && !data?.freeze_mount.isNullOrEmpty()) {
        // The isNullOrEmpty check just above guarantees data and freeze_mount are non-null here.
        total = total.subtract(BigDecimal(data!!.freeze_mount))
        // The floor at zero applies only on this freeze branch; level and coupon deductions alone
        // can still leave a negative total.
        if (total < BigDecimal.ZERO) total = BigDecimal.ZERO
    }
    // Rounds to two places and then drops trailing zeros, so 12.50 comes out as "12.5" and 12.00
    // as "12".
    return total.setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}

@Composable
fun ColumnScope.OptionalLabel(label: String) {
    Column(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = 6.dp, bottom = 4.dp)
    ) {
        Text(
            text = label,
            modifier = Modifier
                .background(Color(0xFFFF8C00), RoundedCornerShape(50))
                .padding(horizontal = 10.dp, vertical = 1.dp),
            color = Color.White,
            fontSize = 10.sp
        )
        // Rotated 180 degrees so the triangle under the label points downward.
        Triangle(
            Modifier
                .align(Alignment.CenterHorizontally)
                .offset(y = (-0.5).dp)
                .rotate(180f)
                .width(5.dp)
                .height(3.dp),
            Color(0xFFFF8C00)
        )
    }
}

@Composable
fun SearchLine(
    scrollCallbac: (height: Float) -> Unit,
    searchCallback: (content: String) -> Unit
) {
    // Query text survives recomposition only; it is sent out solely when 搜索 is tapped.
    var search by remember { mutableStateOf("") }
    var heightPx by remember { mutableFloatStateOf(0f) }
    Row(modifier = Modifier
        .padding(bottom = 10.dp)
        .onGloballyPositioned {
            // Records the row's top edge in root coordinates, not its height, despite the variable
            // name.
            heightPx = it.positionInRoot().y
        }
        .fillMaxWidth()) {
        val contentHeight: View = LocalView.current
        val density = LocalDensity.current
        val statusBarHeigh = WindowInsets.statusBars.getTop(density)
        val targetHeight =
            with(density) { 10.dp.toPx() }
        val interactionSource = remember { MutableInteractionSource() }
        // Focus state is read from the same source handed to the text field below.
        val flag = interactionSource.collectIsFocusedAsState().value
        // 输入框获得焦点且下方剩余高度小于 statusBarHeigh 时,延迟 10ms 后回调差值
        if (flag) {
            if (statusBarHeigh > targetHeight) {
                // toTop is the view height minus this row's top in root coordinates, both in
                // pixels; with a 2000px view and the row at 1950px it is 50.
                val toTop = contentHeight.height - heightPx
                if (toTop < statusBarHeigh) {
                    // Keyed on the status bar height, so the callback runs once per focus and is
                    // not repeated on recomposition while the height stays the same.
                    LaunchedEffect(key1 = statusBarHeigh) {
                        // The short delay lets the layout settle before the offset is reported.
                        kotlinx.coroutines.delay(10)
                        // Passes the shortfall in pixels, e.g. a 60px status bar with toTop 50
                        // yields 10.
                        scrollCallbac(statusBarHeigh - toTop)
                    }
                }
            }
        }
        Row(
            modifier = Modifier
                .padding(start = 10.dp)
                .background(Color(0xFFE9E9E9), RoundedCornerShape(4.dp))
                .border(1.dp, Color(0xFFDBDBDB), RoundedCornerShape(4.dp))
                .padding(horizontal = 12.dp, vertical = 4.dp)
                .weight(1f)
        ) {
            FontIcon(Modifier.align(Alignment.CenterVertically), R.string.blt_sousuo_1, 16.dp, Color(0xFF666666))
            BltTextField(
                search,
                {
                    search = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically),
                textStyle = TextStyle.Default.copy(color = Color(0xFF333333), fontSize = 13.sp),
                placeholder = {},
                singleLine = true,
                interactionSource = interactionSource,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }
        Text(
            text = "搜索",
            modifier = Modifier
                .noRippleClickable { searchCallback(search) }
                .padding(horizontal = 10.dp)
                .background(Color(0xFFFF3E33), RoundedCornerShape(4.dp))
                .padding(horizontal = 18.dp, vertical = 8.dp),
            color = Color.White,
            fontWeight = FontWeight.Medium
        )
    }
}

// Helper functions of the clues screen: discount arithmetic, activity lookup,
// the coupon lottery launcher and the tab rendering with its composable content.

fun calculateDiscountedAmount(
    originalAmount: String?,
    amount: String
): String {
    // A null original amount counts as zero; a non-numeric string in either argument throws
    // NumberFormatException rather than returning a fallback.
    val originalAmountBigDecimal = BigDecimal(originalAmount ?: "0")
    // The discount is negated by prefixing a minus sign, so amount must be an unsigned decimal;
    // "-5" would become "--5" and throw.
    val discountAmountBigDecimal = BigDecimal("-$amount")
    // Rounds to two places, then strips trailing zeros, so 100 minus 20.5 gives "79.5" and 100
    // minus 20 gives "80", never "8E+1" thanks to toPlainString.
    val discountedAmountTemp = originalAmountBigDecimal.add(discountAmountBigDecimal)
        .setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    return discountedAmountTemp
}

fun Context.unwrapActivity(): Activity? {
    var current = this
    // Walks down the ContextWrapper chain until it reaches an Activity; stops early if a
    // non-wrapper base is reached, which then yields null.
    while (current is ContextWrapper && current !is Activity) {
        current = current.baseContext
    }
    return current as? Activity
}

fun showCouponLottery(
    count: String?,
    data: String?,
    mActivity: FragmentActivity
) {
    // Both an empty count and the literal "0" mean no draws left; other values such as "00" or
    // negatives still open the dialog.
    if (count.isNullOrEmpty() || count == "0") {
        ToastUtil.showNormal("无抽奖次数")
        return
    }
    val dialog = CouponLotteryDialog()
    val bundle = Bundle()
    bundle.putString("data", data)
    dialog.arguments = bundle
    // The win dialog is shown on the same activity's fragment manager, so it stacks over the
    // lottery dialog rather than replacing it.
    dialog.setListener(object : CouponLotteryDialog.PrizeListener {
        override fun onPrizeWon(amount: String) {
            // Display win status dialog
            val winDialog = CouponLotterySuccessDialog()
            val dialogBundle = Bundle()
            dialogBundle.putString("amount", amount)

            winDialog.arguments = dialogBundle
            winDialog.show(
                mActivity.supportFragmentManager, "coupon_lottery_success"
            )
        }
    })
    dialog.show(mActivity.supportFragmentManager, "coupon_lottery")
}

@Composable
fun TabItem(
    rowScope: RowScope,
    text: String,
    selected: Boolean,
    tagText: String?,
    modifier: () -> Unit
) {
    rowScope.apply {

        Box(
            modifier = Modifier
                .weight(1f)
                .clickable { modifier() },
        ) {
            Box(
                modifier = Modifier.align(Alignment.Center)
            ) {
                Column(
                    modifier = Modifier.padding(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = text,
                        fontWeight = FontWeight.Bold,
                        color = Color(if (selected) 0xFF333333 else 0xFF999999),
                        textAlign = TextAlign.Center
                    )
                    // Underline indicator, only coloured for the selected tab
                    Box(modifier = Modifier
                        .padding(top = 2.dp)
                        .background(
                            color = if (selected) Color(0xFFFF3333) else Color.Transparent,
                            shape = RoundedCornerShape(1.5.dp)
                        )
                        .width(40.dp)
                        .height(3.dp))
                }

                // A tag that is null, non-numeric or not positive hides the badge entirely; a
                // count of "0" shows nothing.
                if (tagText?.toIntOrNull() ?: 0 > 0) {
                    // Aligned to the bottom centre of the tab and shifted 9dp down, so the badge
                    // overlaps the underline area below the label.
                    Box(
                        modifier = Modifier
                            .offset(y = 9.dp, x = (-1).dp)
                            .background(color = Color(0xFFFF3333), shape = RoundedCornerShape(50))
                            .height(15.dp)
                            .widthIn(min = 15.dp)
                            .padding(horizontal = 2.dp)
                            .align(Alignment.BottomCenter),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = tagText ?: "",
                            color = Color.White,
                            fontSize = 11.sp
                        )
                    }
                }
            }
        }
    }
}

fun String.toComposeColorOrNull(): Color? {
    // Only the length is checked: a 9-character input is read as #AARRGGBB and a 7-character one
    // as #RRGGBB with full alpha forced on. Non-hex characters make toLong throw instead of
    // returning null.
    when (length) {
        9 -> {
            val hex = removePrefix("#")
            return Color(hex.toLong(16))
        }

        7 -> {
            val hex = removePrefix("#")
            return Color(0xFF000000 or hex.toLong(16))
        }

        else -> return null
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabRows(
    modifier: Modifier,
    pagerState: PagerState,
    viewModel: CoroutineScope,
    it: SellListResp?
) {
    val inspectionMode = LocalInspectionMode.current
    // Previews have no composition view to supply, so the keyboard helper receives null there.
    val navController = if (inspectionMode) {
        null
    } else {
        LocalComposeView.current
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        // The page is read once per composition; the click handlers compare against it
        val currentPage = pagerState.currentPage
        // Only the in-trip tab carries a badge; the other two pass null and never show one.
        TabItem(
            rowScope = this,
            text = "可抢单",
            selected = currentPage == 0,
            tagText = null,
            modifier = {
                if (currentPage != 0) {
                    // The scroll animation is suspending, so it runs in the passed scope; tapping
                    // the already selected tab does nothing, including leaving the keyboard open.
                    viewModel.launch {
                        pagerState.animateScrollToPage(0)
                    }
                    StringUtil.hideKeyboard(navController)
                }
            }
        )
        TabItem(
            rowScope = this,
            text = "正式进行中",
            selected = currentPage == 1,
            tagText = it?.in_trip_cnt,
            modifier = {
                if (currentPage != 1) {
                    viewModel.launch {
                        pagerState.animateScrollToPage(1)
                    }
                    StringUtil.hideKeyboard(navController)
                }
            }
        )
        TabItem(
            rowScope = this,
            text = "已完成",
            selected = currentPage == 2,
            tagText = null,
            modifier = {
                if (currentPage != 2) {
                    viewModel.launch {
                        pagerState.animateScrollToPage(2)
                    }
                    StringUtil.hideKeyboard(navController)
                }
            }
        )
    }
}

@Composable
fun TipsDialog(
    title: String,
    list: List<String>,
    content: String,
    onConfirm: () -> Unit
) {
    // Fixed 480dp height bounds the dialog, so the weighted list below scrolls instead of pushing
    // the button off screen.
    Box(
        Modifier
            .background(Color.White, RoundedCornerShape(6.dp))
            .fillMaxWidth()
            .height(480.dp)) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 15.dp)) {
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 20.dp, bottom = 5.dp),
                color = Color(0xFF333333),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            // weight(1f) gives the list whatever height the title and button row leave; without it
            // the LazyColumn would get unbounded height inside Column and fail to measure.
            LazyColumn(modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 15.dp)) {
                items(list) { item ->
                    Text(text = item)
                }
                // The free-text content is appended after every list entry, so it scrolls with
                // them and is still shown when the list is empty.
                item {
                    Text(text = content)
                }
            }
            Row(Modifier
                .padding(vertical = 20.dp)
                .wrapContentWidth(Alignment.CenterHorizontally)) {
                // The clip comes before clickable so the ripple is cut to the rounded corners; the
                // red background is drawn inside the same clip.
                Box(
                    Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(onClick = onConfirm)
                        .background(Color(0xFFFF3333))
                        .weight(1f)
                        .height(45.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Tapping only calls onConfirm; dismissing the dialog is left to the caller.
                    Text(
                        text = "我已阅读并同意",
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun TipsDialogPreview() {
    val list = mutableListOf<String>("房水淀粉师傅收到", "房师傅说房水", "房水淀粉水淀粉")
    TipsDialog(title = "带看公约必遵守", list = list, content = "房的师傅房是但是",
        onConfirm = {})
}

@Preview
@Composable
fun TitleBarPreview() {
    TitleBar("到访客", {}, "我的")
}

/**
 * The apex sits at the top centre and the base runs along the bottom edge, so the shape stretches
 * with whatever size the modifier gives.
 */
@Composable
fun Triangle(modifier: Modifier, color: Color) {
    // Upward-pointing triangle filling the canvas bounds
    val triangle: DrawScope.() -> Unit = {
        val path = Path()
        path.moveTo(size.width / 2, 0f)
        path.lineTo(0f, size.height)
        path.lineTo(size.width, size.height)
        path.close()
        drawPath(path = path, color = color, style = Fill)
    }
    Canvas(modifier = modifier, onDraw = triangle)
}

/*
 * Balance line of the clues screen: the balance, the frozen amount, the charge,
 * detail and coupon entries, the new-order notice setting and the item row.
 */
@Composable
fun BalanceLine(
    binding: ActivitySubmitBinding,
    title: String?,
    frozenBalance: String?,
    itemExts: List<SellListResp.ItemExt>?,
    onIntent: (ClueIntent) -> Unit
) {
    Column {
        Box(
            modifier = Modifier
                .padding(10.dp)
        ) {
            // The background image is sized by height only and sits under the row, which is 4dp
            // shorter so its content stays within the image.
            Image(
                painterResource(id = R.mipmap.icon_charge_box_bg),
                contentDescription = "",
                modifier = Modifier.height(54.dp),
                contentScale = ContentScale.FillHeight
            )
            // The start padding keeps the balance text clear of the left edge of the background
            // image.
            Row(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .height(50.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(modifier = Modifier.align(Alignment.CenterVertically)) {
                    Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = "我的余额",
                                modifier = Modifier.padding(end = 6.dp),
                                color = Color(0xff666666),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // Tapping the bordered "detail" chip sends BalanceDetailIntent; it
                            // uses noRippleClickable, so no touch ripple is drawn.
                            Row(
                                modifier = Modifier
                                    .noRippleClickable { onIntent(ClueIntent.BalanceDetailIntent) }
                                    .border(0.5.dp, Color(0xffC06F08), RoundedCornerShape(36.dp))
                                    .padding(horizontal = 4.dp, vertical = 1.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = "明细", color = Color(0xffC06F08), fontSize = 7.sp, fontWeight = FontWeight.Bold)
                                FontIcon(
                                    textRes = R.string.blt_jiantou_youjiantou,
                                    size = 6.dp,
                                    color = Color(0xffC06F08)
                                )
                            }
                        }
                        // the frozen amount is shown only when there is one
                        if (!frozenBalance.isNullOrEmpty()) {
                            Row(
                                modifier = Modifier
                                    .padding(top = 3.dp)
                                    .background(Color(0xffFFEDEC), RoundedCornerShape(4.dp))
                                    .padding(horizontal = 7.dp, vertical = 1.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(painterResource(id = R.drawable.ic_clues_lock), contentDescription = "")
                                Text(
                                    text = "冻结余额：$frozenBalance",
                                    modifier = Modifier.padding(start = 3.dp),
                                    color = Color(0xffFF3333),
                                    fontSize = 10.sp
                                )
                            }
                        }
                    }
                    // A null title shows as empty text, but the text still keeps its padding and
                    // its place in the row.
                    Text(
                        text = title ?: "",
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .padding(top = 13.dp),
                        color = Color(0xffFF3333),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The clip comes before clickable so the touch area follows the rounded pill
                    // shape, and the background is drawn inside that clip.
                    Text(
                        text = "去充值",
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .clip(RoundedCornerShape(36.dp))
                            .clickable { onIntent(ClueIntent.RechargeIntent) }
                            .background(Color(0xffFF3333))
                            .padding(horizontal = 12.dp, vertical = 2.dp),
                        color = Color.White,
                        fontSize = 12.sp
                    )
                }
                // Takes up the rest of the row's width so the coupon/task badge is pushed to the
                // far right.
                Spacer(modifier = Modifier.weight(1f))
                // Only the left corners are rounded, so the badge reads as a tab joined to the
                // right edge of the card.
                Text(
                    text = "优惠券/任务",
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .clip(RoundedCornerShape(topStart = 36.dp, bottomStart = 36.dp))
                        .clickable { onIntent(ClueIntent.ShowRulesIntent) }
                        .background(Color(0xffC06F08))
                        .padding(horizontal = 5.dp, vertical = 3.dp)
                        .align(Alignment.CenterVertically),
                    color = Color.White,
                    fontSize = 10.sp
                )
            }
        }

        Box(
            modifier = Modifier
                .padding(start = 10.dp, top = 3.dp, end = 10.dp)
                .background(Color.White, RoundedCornerShape(4.dp))
        ) {
            Column {
                Row(modifier = Modifier.padding(top = 13.dp)) {
                    Text(
                        text = "最近14天数据",
                        modifier = Modifier.padding(start = 15.dp),
                        color = Color(0xff333333),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Pushes the notice-setting entry to the right end of the header row.
                    Spacer(modifier = Modifier.weight(1f))
                    val context = LocalContext.current
                    // Resolved from the composition's context on every recomposition; the click
                    // handler passes both the activity and the raw context on to the binding.
                    val activity = context.unwrapActivity()
                    // The flag is read once when the row is first composed and remembered; later
                    // changes to the binding's state do not show until the click handler below
                    // reads it again.
                    var showNotice by remember { mutableStateOf(binding.shouldShowNoticeSetting()) }
                    if (showNotice) {
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 10.dp, vertical = 4.dp)
                                .background(Color(0xffF8F9FA), RoundedCornerShape(36.dp))
                                .noRippleClickable {
                                    binding.openNoticeSetting(activity, context)
                                    // Re-read right after opening the setting so the entry hides
                                    // itself if the binding no longer asks for it; without this
                                    // the remembered flag would keep it visible.
                                    showNotice = binding.shouldShowNoticeSetting()
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "新单通知设置",
                                modifier = Modifier.padding(start = 5.dp),
                                color = Color(0xffC06F08),
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold
                            )
                            FontIcon(
                                modifier = Modifier.padding(end = 5.dp),
                                textRes = R.string.blt_jiantou_youjiantou,
                                size = 6.dp,
                                color = Color(0xffC06F08)
                            )
                        }
                    }
                }
                // The horizontal LazyRow sits inside a vertically scrolling box, so the two scroll
                // directions do not compete for the same gesture.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp)
                ) {
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // One item per entry in itemExts, and none when the list is null; each
                        // item is handed the whole list rather than its own entry.
                        items(itemExts?.size ?: 0) {
                            ItemListContent(itemExts).renderItem(this, it)
                        }
                    }
                }
            }
        }
    }
}

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// Buy button: a colored column with the amount and charge texts, plus an optional gradient tag badge.
@Composable
fun RowScope.BuyButton(button: SellListResp.Button, onClick: () -> Unit) {
    Box(modifier = Modifier.weight(1f)) {
        Column {
            Spacer(modifier = Modifier.height(20.dp))
            // bg_color is used only when it is non-null and toComposeColorOrNull accepts it; null
            // or a string of another length falls back to the fixed default background.
            val background = button.bg_color?.toComposeColorOrNull() ?: Color(0xFFFF3333)
            // Background with 4dp rounded corners, full width, height 52dp; the click handler sits
            // inside the background, so the whole colored area responds.
            Column(
                modifier = Modifier
                    .noRippleClickable { onClick() }
                    .background(background, RoundedCornerShape(4.dp))
                    .fillMaxWidth()
                    .height(52.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A missing amount_desc shows as empty text rather than hiding the row, so the
                // column layout stays the same.
                Text(text = button.amount_desc ?: "", color = Color.White, fontSize = 16.sp)
                Text(
                    text = button.charge_desc ?: "",
                    color = Color.White.copy(alpha = 0.8f),
                    fontSize = 12.sp
                )
            }
        }
        // The badge is drawn only for a non-null, non-empty tag.
        if (!button.tag.isNullOrEmpty()) {
            // Badge: 15dp start padding, moved down by the corner radius onto the button's top
            // edge, horizontal gradient of two fixed colors, rounded top corners only, padded 6dp
            // by 1dp.
            Text(
                text = button.tag,
                modifier = Modifier
                    .padding(start = 15.dp)
                    .offset(y = 4.dp)
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFF7F4F16), Color(0xFF541818))),
                        RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                    )
                    .align(Alignment.TopStart)
                    .padding(horizontal = 6.dp, vertical = 1.dp),
                color = Color.White,
                fontSize = 11.sp
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Content(
    binding: ActivitySubmitBinding,
    loadStatus: LoadStatus,
    areas: List<Area>,
    filter: FilterData,
    resp: SellListResp?,
    items: List<SellListResp.Item>,
    qrData: AutoGrabQRData,
    onItemClick: (ClueIntent) -> Unit
) {

    var maxOffsetFloat by remember {
        mutableFloatStateOf(0f)
    }
    var currentOffsetFloat by remember {
        mutableFloatStateOf(0f)
    }

    val weightOffsetDp2 = -with(LocalDensity.current) {
        currentOffsetFloat.toDp()
    }

    val weightP2 = with(LocalDensity.current) {
        (maxOffsetFloat - currentOffsetFloat).toDp()
    }
    val pulled1state = rememberLazyListState()
    val pulled2state = rememberLazyListState()
    val pulled3state = rememberLazyListState()

    val scopeStates = remember {
        listOf(pulled1state, pulled2state, pulled3state)
    }
    val pagerState =
        rememberPagerState(0) { 3 }
    val weightState by remember {
        mutableStateOf(64.dp)
    }

    val consumeHolders = remember {
        object : NestedScrollConnection {
            /**
             * Collapses the header before the active tab's list scrolls. currentOffsetFloat is how
             * far the header is pushed up, within 0..maxOffsetFloat. Returning available consumes
             * the whole delta, so the list sees none of it while the header moves.
             */
            override fun onPreScroll(
                available: Offset, source: NestedScrollSource
            ): Offset {
                val pulled = scopeStates[pagerState.currentPage]
                val current = currentOffsetFloat
                val dY = available.y
                var unConsume = false
                // A negative dY is an upward swipe. Once the header is fully collapsed (current
                // equals maxOffsetFloat), the delta is left to the list.
                if (dY < 0) {
                    if (maxOffsetFloat == current) {
                        unConsume = true
                    }
                } else {
                    //往下滑，头部已完全展开或列表未滚动到顶部时，不处理事件
                    if (current == 0f || pulled.canScrollBackward) {
                        unConsume = true
                    }
                }
                return if (unConsume) {
                    Offset.Zero
                } else {
                    // Example: with maxOffsetFloat 400, current 380 and dY -50, the result is
                    // clamped from 430 to 400. The full -50 is still reported as consumed.
                    val offsetTmp = (current - dY).coerceIn(
                        0f, maxOffsetFloat
                    )
                    currentOffsetFloat = offsetTmp
                    available
                }
            }
        }
    }

    BoxWithConstraints(
        modifier = Modifier
            .background(Color(0xFFF6F6F6))
            .fillMaxSize()
            .nestedScroll(consumeHolders)
    ) {
        // 头部区域，测量高度作为最大可折叠距离
        Column(
            modifier = Modifier
                .offset(0.dp, weightOffsetDp2)
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // The header height sets the upper bound of the collapse offset. It is
                    // refreshed on every measure, so a banner or balance group that appears later
                    // raises the limit.
                    maxOffsetFloat = placeable.height.toFloat()
                    layout(placeable.width, placeable.height) {
                        placeable.placeRelative(0, 0)
                    }
                }
        ) {
            val sizeF = resp?.top_banner_list?.size ?: 0
            if (sizeF > 0) {
                // The pager is only created when the list is non-empty, so pageCount is never 0 in
                // the modulo below.
                val bannerState = rememberPagerState { resp?.top_banner_list?.size ?: 0 }
                val context = LocalContext.current
                HorizontalPager(
                    state = bannerState,
                    modifier = Modifier
                        .aspectRatio(3.2272727f)
                        .fillMaxWidth()
                ) { page ->
                    TopBannerPageContent(resp, context)(this, page)
                }
                val scope = rememberCoroutineScope()
                if (bannerState.pageCount > 1) {
                    // 轮播自动翻页
                    LaunchedEffect(bannerState.currentPage) {
                        delay(3000)
                        scope.launch {
                            bannerState.animateScrollToPage((bannerState.currentPage + 1) % bannerState.pageCount)
                        }
                    }
                }
            }
            resp?.level_info?.let {
                LevelLine(it)
            }
            if (!resp?.account_balance.isNullOrEmpty()) {
                BalanceLine(binding, resp?.account_balance, resp?.freeze_amount, resp?.forty_day_data, onItemClick)
            }
        }

        Column(
            modifier = Modifier
                .offset(0.dp, weightP2)
        ) {
            // Every page change, including the first value 0, is reported as a SwitchTab intent.
            // Paging by swipe is off, so only code drives the page.
            LaunchedEffect(pagerState) {
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    onItemClick(ClueIntent.PageChangeIntent(pagerState))
                }
            }
            val scope = rememberCoroutineScope()
            TabRows(Modifier, pagerState, scope, resp)
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .background(Color(0xFFF6F6F6))
                    .fillMaxSize(),
                userScrollEnabled = false
            ) { page ->
                val listState = when (page) {
                    0 -> pulled1state
                    1 -> pulled2state
                    else -> pulled3state
                }
                renderGrabSection(
                    loadStatus,
                    items,
                    filter,
                    areas,
                    qrData,
                    listState,
                    currentOffsetFloat == maxOffsetFloat,
                    onItemClick
                )
            }
        }

        resp?.connect_server_pic_url
        val weight1 = rememberImagePainter(data = resp?.connect_server_pic_url)
        val row = constraints.maxWidth
        val maxHeight = constraints.maxHeight
        // The values are in pixels. The icon starts 150 px from the right edge and near the
        // vertical middle. They are only used as initial values of the remembered offsets, so
        // later constraint changes do not move the icon.
        val initPullOffset = row - 150
        val middlePer = (maxHeight - 120) / 2

        var offset1 by remember {
            mutableStateOf(initPullOffset.toFloat())
        }
        var offset2 by remember {
            mutableStateOf(middlePer.toFloat())
        }

        // 可拖动的悬浮图标
        Box(
            modifier = Modifier
                .offset { IntOffset(offset1.roundToInt(), offset2.roundToInt()) }
                .size(weightState)
                .pointerInput(Unit) {
                    // Consuming the change stops the drag from also reaching the clickable and the
                    // nested scroll. A tap that does not drag still opens the contact service.
                    detectDragGestures { change, dragAmount ->
                        change.consume()
                        // Each drag step is clamped so the icon stays fully inside the box.
                        // maxOf(0, …) keeps the upper bound from going below the lower bound when
                        // the icon is larger than the box.
                        offset1 = (offset1 + dragAmount.x)
                            .coerceIn(0f, maxOf(0, row - size.width).toFloat())
                        offset2 = (offset2 + dragAmount.y)
                            .coerceIn(0f, maxOf(0, maxHeight - size.height).toFloat())
                    }
                }
                .clickable { onItemClick(ClueIntent.ContactService) }
        ) {
            Image(painter = weight1, contentDescription = null)
        }
    }
}

/**
 * Design-time preview only: it renders Content with fixed sample data so the layout can be checked
 * without a running screen or network response.
 */
@Preview
@Composable
fun ContentPreview() {
    //ITEM
    val ext = SellListResp.ItemExt("类别", "300")
    // One sample item is reused as the list entry and three times as the timer rows, so every card
    // shows identical text.
    val currItem = SellListResp.Item(
        "10010", "不要抢，排好队", "2023-08-25 00:00:00", "金蝶软件园(晨晖路)", "1111138722", "288",
        "2", "300", "张江", "600", "房水淀粉房水", listOf(ext, ext)
    )
    // Built with a null first argument, so the preview does not depend on real submit state.
    val binding = ActivitySubmitBinding(null, true)
    // onClick is a no-op; taps in the preview trigger nothing.
    Content(
        binding = binding,
        loadStatus = LoadStatus(),
        areas = emptyList(),
        filter = FilterData("", "", 0, emptySet(), 0, ""),
        resp = SellListResp(
            listOf(currItem),
            listOf(
                ShareInfo(),
            ),
            "100",
            "https://ffff",
            "",
            emptyList(),
            "",
            "0",
            "1",
            "优秀中介",
            "超赞！已达到优秀中介标准",
            listOf(ext, ext),
            "1",
            "https://ffff",
            "10888",
            null
        ),
        items = listOf(currItem, currItem, currItem),
        qrData = AutoGrabQRData("", "1"),
        onItemClick = {}
    )
}

@Composable
fun DiscountDialog(
    title: String,
    subTitle: String,
    id: String?,
    state: String,
    discountModel: BeforeGrabPushResp?,
    onConfirm: (String, String) -> Unit = { _, _ -> },
) {
    // These states are remembered without a key, so they are seeded from discountModel once. A
    // later discountModel on recomposition does not reset them; only the coupon picker callback
    // changes them.
    var discount_couponId by remember { mutableStateOf(discountModel?.discountCouponId ?: "") }
    var discount_coupon_Amount by remember {
        mutableStateOf(discountModel?.discountCouponAmount ?: "")
    }
    var discount_type by remember {
        mutableStateOf(discountModel?.discount_type ?: "")
    }
    // This is the amount payable, shown after "合计:¥". It is seeded from the model's own coupon
    // amount and type together with state.
    var couponDes by remember {
        mutableStateOf(
            computePayAmount(
                discountModel, discount_type, discountModel?.discountCouponAmount, state
            )
        )
    }
    // The initial saving is derived from the initial couponDes, so this must stay declared after
    // couponDes.
    var tv_px by remember {
        mutableStateOf(
            calculateDiscountedAmount(
                discountModel?.origin_price, couponDes
            )
        )
    }

    Column(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(4.dp))
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.padding(top = 10.dp))

        // An empty title or subtitle is omitted entirely rather than taking up space.
        if (title.length > 0) {
            Text(
                text = title,
                modifier = Modifier.padding(top = 10.dp),
                color = Color(0xFF333333),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        }

        if (subTitle.length > 0) {
            Text(
                text = subTitle,
                modifier = Modifier
                    .padding(horizontal = 40.dp)
                    .padding(top = 10.dp),
                color = Color(0xFF666666)
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 15.dp)
        ) {
            // A null id still renders the label, just with nothing after it.
            Text(
                text = "行程ID:${id ?: ""}",
                modifier = Modifier.weight(1f),
                color = Color(0xFF333333),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            // A missing origin price is shown as ¥0.
            Text(
                text = "¥${discountModel?.origin_price ?: "0"}",
                color = Color(0xFFFF3333),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Box(
            modifier = Modifier
                .padding(top = 15.dp)
                .padding(horizontal = 20.dp)
                .background(Color(0xFFEEEEEE))
                .height(0.5.dp)
                .fillMaxWidth()
        )

        // The level-discount row and its divider appear only when the model carries a non-empty
        // description.
        if (!discountModel?.level_discount_desc.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 10.dp)
            ) {
                Text(
                    text = discountModel?.level_discount_desc ?: "",
                    modifier = Modifier.weight(1f),
                    color = Color(0xFF333333),
                    fontSize = 15.sp
                )
                Text(
                    text = "-¥${discountModel?.level_discount_amount ?: "0"}",
                    color = Color(0xFFFF3333),
                    fontSize = 15.sp
                )
            }

            Box(
                modifier = Modifier
                    .padding(top = 15.dp)
                    .padding(horizontal = 20.dp)
                    .background(Color(0xFFEEEEEE))
                    .height(0.5.dp)
                    .fillMaxWidth()
            )
        }

        // The activity is resolved during composition and captured by the click lambda below,
        // which passes it to the coupon picker.
        val activity = LocalContext.current.unwrapActivity()

        Row(
            modifier = Modifier
                .padding(start = 20.dp, top = 15.dp, end = 20.dp)
                .fillMaxWidth()
                .noRippleClickable {
                    selectCoupon(activity, discountModel, id, state) { couponId, couponAmount, type ->
                        discount_couponId = couponId
                        discount_coupon_Amount = couponAmount
                        discount_type = type
                        // couponDes must be recomputed before tv_px, because tv_px is derived from
                        // the new couponDes. It uses the freshly assigned discount_type rather
                        // than the model's original type.
                        couponDes = computePayAmount(discountModel, discount_type, couponAmount, state)
                        // Because tv_px is derived from couponDes, the saving line stays
                        // consistent with the total shown as "合计".
                        tv_px = calculateDiscountedAmount(discountModel?.origin_price, couponDes)
                    }
                }
        ) {
            Text(
                text = "请选择优惠券",
                color = Color(0xFF333333),
                fontSize = 15.sp
            )
            Spacer(modifier = Modifier.weight(1f))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This tests the model's original coupon amount, not the selected one. A model
                // that arrived without a coupon keeps showing "暂无可用" even after the callback sets
                // a coupon.
                if (discountModel?.discountCouponAmount.isNullOrEmpty()) {
                    Text(
                        text = "暂无可用",
                        color = Color(0xFF333333),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                } else {
                    // a discount_type of "1" means the coupon amount is a rate in tenths
                    val couponText = if (discount_type == "1") {
                        // For example, an amount of "85" gives 85 / 10 = 8.5, which is shown as
                        // "已选择8.5折优惠券".
                        val y = String.format("%.1f", discount_coupon_Amount.toFloat() / 10)
                        "已选择${y}折优惠券"
                    } else {
                        // A fixed-amount coupon with an empty amount shows no text at all.
                        if (discount_coupon_Amount.length > 0) "已选择${discount_coupon_Amount}元优惠券"
                        else ""
                    }
                    Text(
                        text = couponText,
                        color = Color(0xFFFF3E33),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                    FontIcon(
                        textRes = R.string.blt_jiantou_youjiantou,
                        size = 12.dp,
                        color = Color(0xFFFF3E33)
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .padding(top = 15.dp)
                .padding(horizontal = 20.dp)
                .background(Color(0xFFEEEEEE))
                .height(0.5.dp)
                .fillMaxWidth()
        )

        when {
            // Branch order matters. State "5" with a freeze amount is checked first. Any other
            // state except "1" falls to the free-alternate tip, and state "1" only gets spacing.
            state == "5" && !discountModel?.freeze_mount.isNullOrEmpty() -> {
                // The tip is keyed on couponDes, so it is rebuilt whenever a new coupon changes
                // the payable amount. BigDecimal compares the decimal string exactly, so a zero or
                // negative amount means no balance has to be paid.
                val tip = remember(couponDes) {
                    if (BigDecimal(couponDes) <= BigDecimal.ZERO) {
                        "此单进入备选，无需支付余额"
                    } else {
                        "此单进入备选，需冻结超出余额"
                    }
                }
                OptionalLabel(tip)
            }
            state != "1" -> {
                OptionalLabel("此单可选5单免费备选")
            }
            else -> {
                Spacer(modifier = Modifier.height(20.dp))
            }
        }

        Row(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                .background(Color(0xFFFFE4E4), RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .height(46.dp)
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                Row {
                    Text(
                        text = "合计:",
                        modifier = Modifier.alignBy(FirstBaseline),
                        color = Color(0xFF333333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "¥$couponDes",
                        modifier = Modifier.alignBy(FirstBaseline),
                        color = Color(0xFFFF3333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // This is a plain string comparison, so only the exact text "0" hides the saving
                // line.
                if (tv_px != "0") {
                    Text(
                        text = "已优惠:¥$tv_px",
                        color = Color(0xFF333333),
                        fontSize = 11.sp
                    )
                }
            }

            Box(
                modifier = Modifier
                    .noRippleClickable {
                        // This reports the state and the coupon id currently selected, or the
                        // model's id if the picker was never used, or an empty string when neither
                        // exists.
                        onConfirm.invoke(state, discount_couponId)
                    }
                    .background(Color(0xFFFF3333), RoundedCornerShape(8.dp))
                    .fillMaxHeight()
                    .width(93.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "去支付", color = Color.White)
            }
        }
    }
}

@Preview
@Composable
fun DiscountDialogPreivew() {
    DiscountDialog(
        title = "标题",
        subTitle = "",
        id = null,
        state = "1",
        discountModel = BeforeGrabPushResp(
            null,
            "确认直接购买此单？",
            null,
            emptyList(),
            "0",
            "0",
            "1",
            null,
            null,
            null,
            "20",
            "100",
            "折上9折",
        ),
    )
}

@Composable
fun ExtColumn(index: Int, ext: SellListResp.ItemExt) {

    Column(
        Modifier.fillMaxWidth().padding(horizontal = 15.dp).padding(top = 2.dp, bottom = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Title and content are each drawn only when non-null, so an ext with both null renders
        // just the padded empty column.
        if (ext.title != null)
            Text(
                text = ext.title,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 12.sp,
                color = Color(0xff666666),
            )

        if (ext.content != null)
            Text(
                text = ext.content,
                modifier = Modifier.padding(top = 10.dp),
                fontWeight = FontWeight.Normal,
                fontSize = 12.sp,
                color = Color(0xff666666),
            )
    }
}

@Composable
fun FilterIcon(
    text: String,
    isShow: Boolean,
    isAccessing: Boolean,
    onClick: () -> Unit,
) {

    // The first horizontal padding sits outside the clickable, so it spaces neighbouring icons
    // without being tappable; the second padding is inside and enlarges the touch target.
    Row(
        Modifier
            .padding(horizontal = 3.dp)
            .clickable(onClick = onClick)
            .padding(start = 6.dp, top = 5.dp, end = 6.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Text(
            text = text,
            modifier = Modifier.widthIn(0.dp, 60.dp),
            color = Color(if (isShow || isAccessing) 0xffff3333 else 0xff333333),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        FontIcon(
            modifier = Modifier.padding(start = 4.dp),
            textRes = if (isShow) R.string.blt_sanjiajiantou_xiangshang else R.string.blt_sanjiajiantou_xiangxia,
            color = Color(0xff999999),
        )
    }
}
