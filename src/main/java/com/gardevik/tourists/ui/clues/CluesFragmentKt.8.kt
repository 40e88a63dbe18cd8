package com.gardevik.tourists.ui.clues

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clues.compose.ActivitySubmitBinding
import app.ui.FontIcon
import com.gardevik.base.widget.noRippleClickable
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.SellListResp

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
                                    icon = R.string.blt_jiantou_youjiantou,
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
                            .clickable { onIntent(ClueIntent.BackIntent) }
                            .background(Color(0xffFF3333))
                            .padding(horizontal = 12.dp, vertical = 2.dp),
                        color = Color(0xffffffff),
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
                    color = Color(0xffffffff),
                    fontSize = 10.sp
                )
            }
        }

        Box(
            modifier = Modifier
                .padding(start = 10.dp, top = 3.dp, end = 10.dp)
                .background(Color(0xffffffff), RoundedCornerShape(4.dp))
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
                    val activity = unwrapActivity(context)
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
                                icon = R.string.blt_jiantou_youjiantou,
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
                            ItemListContent(itemExts = itemExts)
                        }
                    }
                }
            }
        }
    }
}
