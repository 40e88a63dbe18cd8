package com.gardevik.tourists.ui.clues

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import compose.ActivitySubmitBinding
import app.clues.compose.FilterData
import com.gardevik.base.entity.ShareInfo
import com.gardevik.tourists.entity.AutoGrabQRData
import com.gardevik.tourists.entity.SellListResp
import loadmore.widget.LoadStatus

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
        id = "10010",
        title = "不要抢，排好队",
        createTime = "2023-08-25 00:00:00",
        fullFloor = "金蝶软件园(晨晖路)",
        fullName = "1111138722",
        phone = "288",
        size = "2",
        price = "300",
        agent = "张江",
        fullAgentFee = "600",
        rcate = "房水淀粉房水",
        ext = listOf(ext, ext)
    )
    // Built with a null first argument, so the preview does not depend on real submit state.
    val binding = ActivitySubmitBinding(null, true)
    // onClick is a no-op; taps in the preview trigger nothing.
    Content(
        binding = binding,
        loadStatus = LoadStatus(),
        tags = emptyList(),
        filter = FilterData("", "", 0, emptyMap(), 0, ""),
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
        timerDataList = listOf(currItem, currItem, currItem),
        autoGrabQRData = AutoGrabQRData("", "1"),
        onClick = {}
    )
}
