package com.gardevik.tourists.ui.clues.houses

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.HasSellDetailResp
import loadmore.widget.LoadMoreItem
import loadmore.widget.LoadStatus
import app.util2.MapNavigator
import app.navigation.Router
import app.ui.FontIcon
import app.ui.TitleBar

/**
 * This is the house list screen. It shows a pull-refreshable, paged list of houses and, once the
 * visit is checked in, a bottom panel with the visit number, meeting time and contact actions.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun CluesHouses(
    loadStatus: LoadStatus,
    list: List<HasSellDetailResp.House>,
    hasSellDetailResp: HasSellDetailResp?,
    hasAddHouse: Boolean,
    onIntent: (HouseAction) -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color(0xFFF5F5F5))
            .fillMaxWidth()
    ) {
        TitleBar("看房详情", { onIntent(HouseAction.HouseInit) })

        val swipeRefreshState =
            rememberPullRefreshState(loadStatus.isRefreshing, { onIntent(HouseAction.HouseDismiss) })
        Box(
            modifier = Modifier
                .pullRefresh(swipeRefreshState, !loadStatus.isMoreLoading)
                .weight(1f)
                .fillMaxWidth()
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // one extra item at the end for the load-more footer
                items(list.size + 1) { index ->
                    if (index < list.size) {
                        // The context is read here, during composition, because CompositionLocals
                        // cannot be read inside the click lambda.
                        val context = LocalContext.current
                        Item(
                            list[index],
                            onCallClick = { onIntent(HouseAction.HouseDetailOpen(list[index].house_id ?: "")) },
                            onItemClick = {
                                val bundle = Bundle()
                                bundle.putString("house_id", list[index].house_id)
                                bundle.putString("entrance", "27")
                                Router.openWithBundle(
                                    context, "/OARHouseModule/goToHouseDetail", bundle
                                )
                            }
                        )
                    } else {
                        // Tapping the footer sends HouseSelect, so the retry or load-more action
                        // goes through the caller's intent handler.
                        LoadMoreItem(
                            list, loadStatus, onLoadNextPageRequest = { onIntent(HouseAction.HouseSelect) }
                        )
                    }
                }
            }
            PullRefreshIndicator(
                loadStatus.isRefreshing,
                swipeRefreshState,
                Modifier.align(Alignment.TopCenter)
            )
        }
        // The bottom panel appears only when all three hold: a non-blank user_mobile,
        // check_in_status exactly "1", and hasAddHouse. A null response fails the first test, so
        // hasSellDetailResp is smart-cast to non-null inside the block.
        if (!hasSellDetailResp?.user_mobile.isNullOrBlank() && hasSellDetailResp?.check_in_status == "1" && hasAddHouse) {
            val context = LocalContext.current
            Column(
                modifier = Modifier
                    .shadow(2.dp, RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp), clip = true)
            ) {
                // With no pushId, the badge shows "0". The two callbacks below pass "" instead, so
                // what is displayed and what is sent differ when the id is missing.
                TopInfoBar(hasSellDetailResp.pushId ?: "0", hasSellDetailResp.trip_time)
                Divider(
                    color = Color(0xFFCCCCCC),
                    thickness = 0.5.dp
                )
                // Both contact actions carry the same pushId and differ only by action type:
                // PushTapped for the tenant, PushOpened for customer service.
                LinkWayRow(hasSellDetailResp.check_in_status, onCallTenant = {
                    onIntent(HouseAction.PushTapped(context, hasSellDetailResp.pushId ?: ""))
                }, onCallService = {
                    onIntent(HouseAction.PushOpened(context, hasSellDetailResp.pushId ?: ""))
                }, onEndTour = { onIntent(HouseAction.HouseRefresh) })
            }
        }
    }
}

/**
 * This is a preview only. The responses are sample data with check_in_status "1" and hasAddHouse
 * true, so the bottom panel is shown.
 */
@Preview(showSystemUi = true)
@Composable
internal fun CluesHousesPreview() {
    CluesHouses(
        LoadStatus(),
        listOf(
            HasSellDetailResp.House(
                "", "龙港小区（高科西路3050弄）", "高科西路3050弄", "2000/月",
                "31.189131,121.563903", "1室0厅0卫-合租-0M²",
                "http://cdn.example/Uploads/housephoto/159/158765/563c173bdec91.jpg@!380_280.png",
                ""
            ),
            HasSellDetailResp.House(
                "", "龙港小区（高科西路3050弄）", "高科西路3050弄", "2000/月",
                "31.189131,121.563903", "1室0厅0卫-合租-0M²",
                "http://cdn.example/Uploads/housephoto/159/158765/563c173bdec91.jpg@!380_280.png",
                "50%"
            ),
            HasSellDetailResp.House(
                "", "龙港小区（高科西路3050弄）", "高科西路3050弄", "2000/月",
                "31.189131,121.563903", "1室0厅0卫-合租-0M²",
                "http://cdn.example/Uploads/housephoto/159/158765/563c173bdec91.jpg@!380_280.png",
                "50%"
            )
        ),
        HasSellDetailResp("13800000001","机构测试员","13800000002","138****0002",
            "1", emptyList(), "111", "", ""),
        true
    ) {}
}


@Composable
private fun Item(
    item: HasSellDetailResp.House,
    onCallClick: () -> Unit,
    onItemClick: () -> Unit
) {
    // Modifier order matters here. The outer padding is applied before clip and clickable, so the
    // ripple and the click area cover only the white card and not the gap between cards. The last
    // padding is the card's inner spacing.
    Row(
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .padding(top = 10.dp)
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = onItemClick)
            .background(Color.White)
            .fillMaxWidth()
            .padding(12.dp)
    ) {
        AsyncImage(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .size(100.dp),
            model = item.house_main_image ?: "",
            contentDescription = "",
            placeholder = painterResource(R.mipmap.loadingpic),
            error = painterResource(R.mipmap.loadingpic),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 10.dp
                ),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .weight(1f),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    text = item.sub_name ?: "",
                    color = Color(0xFF333333),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The commission badge is drawn only for a non-empty daoke_fee_str. Inside this
                // branch the value is smart-cast to non-null for the Text below.
                if (!item.daoke_fee_str.isNullOrEmpty()) {
                    Row(
                        modifier = Modifier
                            .offset(5.dp, -5.dp)
                            .border(1.dp, Color(0xFFFF8E42), RoundedCornerShape(2.dp))
                    ) {
                        Text(
                            modifier = Modifier
                                .background(
                                    Color(0xFFFF8E42),
                                    CutCornerShape(topStart = 2.dp, bottomStart = 2.dp)
                                )
                                .padding(start = 2.dp, end = 2.dp),
                            fontSize = 10.sp,
                            text = "佣金",
                            color = Color.White,
                            textAlign = TextAlign.Center
                        )
                        Text(
                            modifier = Modifier.padding(start = 4.dp, end = 2.dp),
                            fontSize = 11.sp,
                            text = item.daoke_fee_str,
                            color = Color(0xFFFF7704),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            Row(
                modifier = Modifier.padding(top = 3.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                FontIcon(
                    textRes = R.string.blt_dingwei,
                    size = 11.dp,
                    color = Color(0xFF666666)
                )
                Text(
                    modifier = Modifier.padding(start = 3.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    fontSize = 12.sp,
                    text = item.sub_address ?: "",
                    color = Color(0xFF666666)
                )
            }
            Text(
                modifier = Modifier.padding(top = 3.dp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontSize = 12.sp,
                text = item.house_detail ?: "",
                color = Color(0xFF666666)
            )
            // The context is captured during composition for the navigation click handler below.
            val context = LocalContext.current
            Row(
                modifier = Modifier.padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                Color(0xFFFF3333),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium
                            )
                        ) {
                            // The "/月" suffix is removed and the unit "元" is appended in a smaller
                            // style. For example, "2000/月" displays as "2000元". A null rent shows
                            // only "元".
                            append(item.month_rent?.replace("/月", "") ?: "")
                        }
                        withStyle(
                            style = SpanStyle(
                                Color(0xFFFF3333),
                                fontSize = 11.sp
                            )
                        ) {
                            append("元")
                        }
                    }
                )
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .clickable {
                            // The raw location string goes to MapNavigator unchanged. In the
                            // previews it has the form "lat,lng", for example
                            // "31.189131,121.563903".
                            MapNavigator.navigateTo(context, item.location, item.sub_name ?: "")
                        }
                        .background(Color(0xFFF2F2F2))
                        .padding(8.dp, 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painterResource(R.drawable.blt_didian_dingwei2),
                        "",
                        modifier = Modifier.size(14.dp)
                    )
                    Text(
                        modifier = Modifier.padding(start = 2.dp),
                        fontSize = 11.sp,
                        text = "导航",
                        color = Color(0xFF666666)
                    )
                }
                Spacer(modifier = Modifier.width(6.dp))
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(onClick = onCallClick)
                        .background(Color(0xFFF2F2F2))
                        .padding(8.dp, 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    FontIcon(
                        textRes = R.string.blt_dadianhua,
                        size = 14.dp,
                        color = Color(0xFFFF3333)
                    )
                    Text(
                        modifier = Modifier.padding(start = 2.dp),
                        fontSize = 11.sp,
                        text = "联系房东",
                        color = Color(0xFF666666)
                    )
                }
            }
        }
    }
}


@Preview
@Composable
private fun ItemPreview() {
    Item(
        HasSellDetailResp.House(
            "", "龙港小区（高科西路3050弄）", "高科西路3050弄", "2000/月", "31.189131,121.563903",
            "1室0厅0卫-合租-0M²", "http://cdn.example/Uploads/housephoto/159/158765/563c173bdec91.jpg@!380_280.png",
            "50%"
        ),
        onCallClick = {}
    ) {}
}

/**
 * This is the bottom action row: contact service, contact tenant, and one primary button whose
 * label depends on checkInStatus.
 */
@Composable
private fun LinkWayRow(
    checkInStatus: String?,
    onCallTenant: () -> Unit,
    onCallService: () -> Unit,
    onEndTour: () -> Unit
) {
    Row(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(horizontal = 6.dp)
            .height(73.dp)
    ) {

        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable(onClick = onCallService)
                .padding(horizontal = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            FontIcon(
                textRes = R.string.blt_kefu,
                size = 18.dp,
                color = Color(0xFF666666)
            )
            Text(
                text = "联系客服",
                fontSize = 11.sp,
                color = Color(0xFF666666)
            )
        }

        Column(
            modifier = Modifier
                .clickable(onClick = onCallTenant)
                .align(Alignment.CenterVertically)
                .padding(horizontal = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            FontIcon(
                textRes = R.string.blt_dadianhua1,
                size = 18.dp,
                color = Color(0xFF666666)
            )
            Text(
                text = "联系租客",
                fontSize = 11.sp,
                color = Color(0xFF666666)
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        // Only "1" counts as checked in. Any other value, including null, shows the "arrived,
        // start tour" label with the hint that the tenant can be contacted only after check-in.
        if (checkInStatus == "1") {
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium
                        )
                    ) {
                        append("结束带看")
                    }
                },
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = onEndTour)
                    .background(Color(0xFFFF3333))
                    .padding(70.dp, 14.dp)
                    .align(Alignment.CenterVertically),
                textAlign = TextAlign.Center
            )
        } else {
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium
                        )
                    ) {
                        // The trailing newline puts the smaller hint span on its own line under
                        // the main label.
                        append("我已到达，开始带看\n")
                    }
                    withStyle(
                        style = SpanStyle(
                            Color.White.copy(alpha = 0.7f),
                            fontSize = 11.sp
                        )
                    ) {
                        append("打卡后才可以联系租客")
                    }
                },
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = onEndTour)
                    .background(Color(0xFFFF3333))
                    .padding(30.dp, 5.dp)
                    .align(Alignment.CenterVertically),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * This is the header of the bottom panel: a follow-up note, an optional meeting time, and a
 * bordered badge showing the visit number.
 */
@Composable
private fun TopInfoBar(orderId: String, meetTime: String?) {
    Row(
        modifier = Modifier
            .background(Color.White, CutCornerShape(topStart = 4.dp, topEnd = 4.dp))
            .fillMaxWidth()
    ) {
        Column(modifier = Modifier
            .padding(start = 20.dp, top = 18.dp, bottom = 13.dp)
            .weight(1f)) {
            Text(
                text = "跟进记录",
                fontSize = 12.sp,
                color = Color(0xFF999999),
            )
            Text(
                text = "企微跟进租客，准时到场",
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                color = Color(0xFF333333)
            )
            // The meeting-time line is left out when meetTime is null or empty, rather than
            // showing an empty label.
            if (!meetTime.isNullOrEmpty()) {
                Text(
                    text = "见面时间:${meetTime}",
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xFF333333)
                )
            }
        }

        Column(
            modifier = Modifier
                .padding(top = 10.dp, end = 20.dp, bottom = 10.dp)
                .border(1.dp, Color(0xFFFF3333), RoundedCornerShape(4.dp))
                .width(69.dp)
        ) {
            Text(
                text = "带看编号",
                fontSize = 11.sp,
                modifier = Modifier
                    .background(Color(0xFFFF3333), CutCornerShape(topStart = 4.dp, topEnd = 4.dp))
                    .fillMaxWidth()
                    .padding(vertical = 2.5.dp),
                color = Color.White,
                textAlign = TextAlign.Center
            )
            Box(
                modifier = Modifier
                    .height(35.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = orderId,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xFFFF3333)
                )
            }
        }
    }
}

@Preview
@Composable
private fun TopInfoBarPreview() {
    TopInfoBar("0000", "11年2月 11:00")
}
