package com.gardevik.tourists.ui.clues

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardevik.base.widget.noRippleClickable
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.SellListResp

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
                    renderPriceCard(shortWidth, "带看编号:", "******")
                    renderPriceCard(longWidth, "见面地点:", item.order_place ?: "")
                    renderPriceCard(shortWidth, "租客预算:", item.renter_budget ?: "")
                    renderPriceCard(longWidth, "需要看的房源:", "${item.house_num ?: "0"}套") {
                        Text(
                            text = "查看",
                            modifier = Modifier.noRippleClickable {
                                onIntent(ClueIntent.HouseListIntent(ctx, item))
                            },
                            color = Color(0xFFFF3333),
                            fontSize = 13.sp
                        )
                    }
                    // Unlike the other fields, area_name has no fallback, so a null value is shown
                    // as the text "null".
                    renderPriceCard(shortWidth, "区域:", "${item.area_name}")
                    renderPriceCard(longWidth, "备注:", item.comment ?: "")
                    renderPriceCard(shortWidth, "看房人数:", item.view_house_person_num ?: "")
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
                                ClueIntent.BuyClueIntent(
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
                                ClueIntent.AlternateClueIntent(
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
