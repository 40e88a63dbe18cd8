package com.gardevik.tourists.ui.clues

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.gardevik.base.greendao.Area
import com.gardevik.tourists.entity.AutoGrabQRData
import com.gardevik.tourists.entity.SellListResp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loadmore.widget.LoadStatus
import state.ActivitySubmitBinding
import app.clues.compose.FilterData
import kotlin.math.roundToInt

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
                    //往下滑，头部已完全展开或列表正在滚动时，不处理事件
                    if (current == 0f || pulled.isScrollInProgress) {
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
                    BannerItem(resp?.top_banner_list?.get(page), context)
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
                renderItemGroup(binding, resp?.account_balance, resp?.freeze_amount, resp?.forty_day_data, onItemClick)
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
                    onItemClick(ClueIntent.SwitchTab(page))
                }
            }
            val scope = rememberCoroutineScope()
            renderSellListEntry(
                modifier = Modifier,
                pagerState = pagerState, scope = scope, resp = resp
            )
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
