package mycustomers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import app.ui.noRippleClickable
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.HasSellList2Resp

import app.ui.FontIcon
import app.ui.LoadingDialog

import app.compose.textfield.MessageDialog

import loadmore.widget.LoadMoreItem
import loadmore.widget.LoadingBox

import app.navigation.SchemeRouter


@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyCustomersPage(
    viewModel: SellClueViewModel = viewModel()
) {
    val list by viewModel.sellList.observeAsState()
    val refreshState = rememberPullRefreshState(viewModel.uiState.isRefreshing,
        onRefresh = {
            viewModel.dispatch(PurchaseState.Cancelled)
        })
    // A null list counts as zero items, which also drives the footer rule below.
    val count = list?.size ?: 0
    LoadingBox(
        refreshState,
        viewModel.uiState,
        list.isNullOrEmpty(),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(
                    // one extra row for the load-more footer
                    count = if (count > 0) {
                        count + 1
                    } else {
                        0
                    }
                ) { index ->
                    if (index < count) {
                        // Only indices below count reach here, and count is non-zero only when
                        // list is non-null, so the !! cannot see a null list.
                        ListItem(list!![index]) {
                            viewModel.dispatch(it)
                        }
                    } else {
                        LoadMoreItem(count, viewModel.uiState) {
                            viewModel.dispatch(PurchaseState.Idle)
                        }
                    }
                }
            }
        }
    }

    val message by viewModel.message.observeAsState()

    // A non-empty message opens the refund dialog; that same message is sent back as the
    // ConfirmRefund argument, so confirming with an empty value is never possible.
    if (message?.isNotEmpty() == true) {
        Dialog(
            onDismissRequest = {
                viewModel.message.value = null
            }
        ) {
            MessageDialog(
                title = "提示",
                content = "您确认申请退款吗？",
                onConfirm = {
                    viewModel.dispatch(PurchaseState.Pending(message!!))
                    viewModel.message.value = null
                },
                onCancel = {
                    viewModel.message.value = null
                })
        }
    }
    if (viewModel.loading) {
        LoadingDialog()
    }
}

@Composable
private fun ListItem(
    item: HasSellList2Resp.Item,
    onAction: (PurchaseState) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp, bottom = 8.dp)
            .background(Color.White, RoundedCornerShape(4.dp))
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(modifier = Modifier.padding(start = 15.dp),
                text = item.renter_mobile ?: "",
                color = Color(0xff333333),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold)

            if (!item.status_tag.isNullOrEmpty()) {
                Text(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .background(Color(0xffFFF2E0), RoundedCornerShape(50))
                        .padding(horizontal = 6.dp, vertical = 1.dp),
                    text = item.status_tag,
                    fontSize = 10.sp,
                    color = Color(0xffFF7B00)
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // The context is read here, during composition, because the click lambda runs outside
            // composition where LocalContext cannot be read.
            val co = LocalContext.current
            FontIcon(
                modifier = Modifier
                    .padding(end = 15.dp)
                    .noRippleClickable {
                        // A null buy_id is passed as an empty string rather than skipping the call
                        // action.
                        onAction(PurchaseState.PurchaseWithContext(co, item.buy_id ?: ""))
                    }
                    .background(Color(0xffF0F0F0), RoundedCornerShape(50))
                    .padding(8.dp),
                textRes = R.string.blt_dianhua,
                size = 20.dp,
                color = Color(0xffFF3333)
            )
        }
        item.content_list?.forEach {
            InfoLine(it)
        }
        // The bottom row is skipped only when call_status is "0" and there is no refund status;
        // any other call status, or any refund status, keeps it.
        if (!(item.call_status == "0" && item.refund_status.isNullOrEmpty())) {
            Row(modifier = Modifier
                .padding(horizontal = 15.dp)
                .padding(top = 1.dp)) {
                // A call_status of "0" still needs a weighted spacer so the refund label stays
                // pushed to the end of the row.
                if (item.call_status != "0") {
                    // Keyed on call_status, so the label is recomputed only when that value
                    // changes; unknown codes give an empty label.
                    val callStatus = remember(item.call_status) {
                        when (item.call_status) {
                            "1" -> "是否接通：是"
                            "2" -> "是否接通：否"
                            else -> ""
                        }
                    }
                    Text(
                        modifier = Modifier
                            .weight(1f),
                        text = callStatus,
                        color = Color(0xff333333)
                    )
                } else {
                    Spacer(modifier = Modifier.weight(1f))
                }
                // Unknown or null refund_status yields an empty tip, which hides the refund label
                // entirely below.
                val refundTip = remember(item.refund_status) {
                    when (item.refund_status) {
                        "0" -> "申请退款"
                        "1" -> "退款中"
                        "2" -> "退款成功"
                        "3" -> "退款失败，请联系客服"
                        else -> ""
                    }
                }
                if (refundTip.isNotEmpty()) {
                    val backgroundColor = when (item.refund_status) {
                        "0" -> Color(0xffFFAA44)
                        "1" -> Color(0xffFFAA44)
                        "2" -> Color(0xffC1C1C1)
                        "3" -> Color(0xffFE3335)
                        else -> Color(0xffFFAA44)
                    }
                    Text(
                        text = refundTip,
                        color = Color.White,
                        modifier = Modifier
                            .noRippleClickable {
                                // Only status "0" reacts to a tap; the other states show their
                                // label without an action.
                                if (item.refund_status == "0") {
                                    onAction(PurchaseState.Purchased(item.buy_id ?: ""))
                                }
                            }
                            .background(backgroundColor, RoundedCornerShape(2.dp))
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        fontSize = 12.sp
                    )
                }
            }
        }
        Spacer(
            modifier = Modifier
                .height(15.dp)
        )
    }
}

@Composable
private fun InfoLine(
    it: HasSellList2Resp.Content
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 15.dp)
        .padding(top = 2.dp)) {
        Text(modifier = Modifier.weight(1f), text = it.content ?: "", color = Color(0xff333333))
        // The jump link is shown only when it has a title; a title without a URL renders but does
        // nothing when tapped.
        if (!it.jump_title.isNullOrEmpty()) {
            // Read during composition for the same reason, so the click handler can pass it to
            // SchemeRouter.
            val context = LocalContext.current
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .noRippleClickable {
                        // An empty or null jump_url is ignored so SchemeRouter is never opened without a
                        // target.
                        if (!it.jump_url.isNullOrEmpty()) {
                            SchemeRouter.getInstance().openUrl(context, it.jump_url)
                        }
                    }
            ) {
                Text(text = "${it.jump_title}", color = Color(0xff4697FF))
                FontIcon(
                    textRes = R.string.blt_jiantou_youjiantou,
                    size = 10.dp,
                    color = Color(0xff4697FF)
                )
            }
        }
    }
}
