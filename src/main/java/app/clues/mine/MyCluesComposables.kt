package app.clues.mine

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.HasSellListResp
import com.gardevik.tourists.entity.SellListResp
import com.gardevik.tourists.ui.clues.houses.CluesHousesActivity
import com.gardevik.tourists.ui.clues.trip_detail.CluesTripDetailActivity
import app.util2.MapNavigator
import app.compose.textfield.InputDialog
import app.compose.textfield.MessageDialog
import app.ui.FontIcon
import app.ui.LoadingDialog
import loadmore.widget.LoadStatus
import loadmore.widget.LoadingBox

@Composable
private fun Dialogs(viewModel: SellListViewModel) {
    val context = LocalContext.current
    // The two flags never hold together. A non-null response whose status is anything other than
    // "1" (null included) gets the number-input dialog, and status "1" gets the plain confirm
    // dialog.
    val showInputDialog = viewModel.beforeGrabPush?.status != "1" && viewModel.beforeGrabPush != null
    val showMessageDialog = viewModel.beforeGrabPush?.status == "1"
    if (showInputDialog) {
        // The non-null assertion holds because showInputDialog is only true when beforeGrabPush is
        // non-null.
        val resp = viewModel.beforeGrabPush!!
        // Setting beforeGrabPush to null is what closes the dialog: on the next recomposition both
        // flags turn false.
        val onDismiss = { viewModel.beforeGrabPush = null }
        Dialog(onDismissRequest = onDismiss) {
            InputDialog(
                resp.title.orEmpty(),
                content = resp.content.orEmpty(),
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                onConfirm = RechargeInputHandler(onDismiss, viewModel, context),
                onCancel = {
                    onDismiss()
                }
            )
        }
    }
    if (showMessageDialog) {
        // Status "1" implies beforeGrabPush is non-null, so this assertion cannot fail here.
        val resp = viewModel.beforeGrabPush!!
        val onDismiss = { viewModel.beforeGrabPush = null }
        Dialog(onDismissRequest = onDismiss) {
            MessageDialog(
                title = resp.title.orEmpty(),
                content = resp.content.orEmpty(),
                onConfirm = RechargeThenPay(onDismiss, viewModel, context),
                onCancel = {
                    onDismiss()
                }
            )
        }
    }
}

@Composable
private fun InfoRow(
    width: Dp,
    title: String,
    content: String,
    background: @Composable () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .width(width)
            .padding(top = 2.dp, end = 10.dp)
    ) {
        Text(
            text = title + content,
            color = Color(0xff666666),
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        background()
    }
}

/**
 * isAgent and isSelf come from MyCluesList as isRunning and isOptions. Finished lists pass
 * false/false, running lists true/false, and running-options lists true/true. Every branch below
 * follows from those three combinations.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun Item(
    isAgent: Boolean,
    isSelf: Boolean,
    data: HasSellListResp.Item,
    onDetail: (PushState) -> Unit,
    onCancel: () -> Unit
) {
    Column {
        // The pre-alternate heading shows only for the running-options list, and only when the
        // server sent a non-empty title.
        if (isAgent && isSelf) {
            if (!data.pre_alternate_title.isNullOrEmpty()) {
                Text(
                    data.pre_alternate_title,
                    modifier = Modifier.padding(top = 7.dp, bottom = 10.dp),
                    color = Color(0xff333333),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp, bottom = 8.dp)
                .background(Color.White, RoundedCornerShape(4.dp))
                .fillMaxWidth()
                .padding(bottom = 15.dp)
        ) {
            // The gradient fee banner is drawn only for a non-empty collect_fee_str, so cards
            // without a fee start straight at the trip box.
            if (!data.collect_fee_str.isNullOrEmpty()) {
                Box(
                    modifier = Modifier
                        .background(
                            Brush.horizontalGradient(listOf(Color(0xfff78895), Color(0xffff5f26))),
                            RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                        )
                        .fillMaxWidth()
                        .height(25.dp)
                ) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painterResource(id = R.drawable.ic_clues_money),
                            contentDescription = "",
                            modifier = Modifier.padding(end = 5.dp)
                        )
                        Text(data.collect_fee_str, color = Color.White, fontSize = 10.sp)
                    }
                }
            }
            Box(
                modifier = Modifier
                    .padding(15.dp)
                    .background(Color(0xfff4f4f4))
                    .fillMaxWidth()
                    .padding(vertical = 15.dp),
                contentAlignment = Alignment.Center
            ) {
                Column {
                    Text(
                        "带看时间:" + data.trip_time.orEmpty(),
                        color = Color(0xff333333),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The options list shows house_position in the highlighted box and moves
                    // order_place into the info rows. The other lists swap the two.
                    if (isSelf) {
                        Text(
                            "位置:" + data.house_position.orEmpty(),
                            color = Color(0xff333333),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    } else {
                        Text(
                            "见面地址:" + data.order_place.orEmpty(),
                            color = Color(0xff333333),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            BoxWithConstraints {
                // two columns share the row: 40% / 60% of the width left after padding
                val rowWidth = maxWidth - 20.dp
                val shortWidth = 0.4f * rowWidth
                val longWidth = rowWidth * 0.6f
                FlowRow(modifier = Modifier.padding(start = 15.dp, end = 5.dp)) {
                    // On the options list the push id is masked as "******". Elsewhere a missing
                    // id shows as "0".
                    InfoRow(shortWidth, "带看编号:", if (isSelf) "******" else data.push_id ?: "0")
                    if (isSelf) {
                        InfoRow(longWidth, "见面地点:", data.order_place.orEmpty())
                    } else {
                        InfoRow(longWidth, "带看位置:", data.house_position.orEmpty())
                    }
                    InfoRow(shortWidth, "租客预算:", data.renter_budget.orEmpty())
                    // The trailing "查看" link goes through the background slot of InfoRow, so it
                    // sits after the text inside the same fixed-width cell. A long text is
                    // ellipsized before it.
                    InfoRow(longWidth, "需要看的房源:", "${data.house_num ?: "0"}套") {
                        Text(
                            text = "查看",
                            modifier = Modifier.clickable {
                                // A null push_id is passed as an empty string, not skipped.
                                onDetail(PushState.Expired(data.push_id.orEmpty()))
                            },
                            color = Color(0xffff3333),
                            fontSize = 13.sp
                        )
                    }
                    InfoRow(shortWidth, "区域:", data.area_name.orEmpty())
                    InfoRow(longWidth, "备注:", data.comment.orEmpty())
                    InfoRow(shortWidth, "看房人数:", data.view_house_person_num.orEmpty())
                    // The status cell exists only on the finished list. Running lists show status
                    // in the price row instead, or not at all.
                    if (!isAgent) {
                        InfoRow(longWidth, "状态:", "") {
                            Text(
                                text = data.status_describe.orEmpty(),
                                color = Color(0xffff8c00),
                                fontSize = 13.sp
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            Divider(color = Color(0xffededed))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 2.dp)
            ) {
                Text(
                    buildAnnotatedString {
                        withStyle(SpanStyle(color = Color(0xff333333), fontSize = 14.sp)) {
                            append("此单价格:")
                        }
                        withStyle(SpanStyle(color = Color(0xffff3333), fontSize = 16.sp)) {
                            // A missing price is shown as 0.
                            append(data.price ?: "0")
                        }
                        withStyle(SpanStyle(color = Color(0xffff3333), fontSize = 11.sp)) {
                            append("元")
                        }
                    }
                )
                Spacer(modifier = Modifier.weight(1f))
                // Navigate and contact-renter appear only on the running list (isAgent &&
                // !isSelf). Every other list shows status text in that spot.
                if (isAgent && !isSelf) {
                    val context = LocalContext.current
                    Row(
                        modifier = Modifier.clickable {
                            // This opens navigation to data.location, labelled with order_place.
                            MapNavigator.navigateTo(context, data.location, data.order_place.orEmpty())
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        FontIcon(textRes = R.string.blt_didian_dingwei, color = Color(0xffff3333))
                        Text(
                            "导航",
                            modifier = Modifier.padding(2.dp),
                            color = Color(0xff666666),
                            fontSize = 11.sp
                        )
                    }
                    Spacer(modifier = Modifier.width(20.dp))
                    Row(
                        modifier = Modifier.clickable {
                            // Contacting the renter is allowed only when check_in_status is "1".
                            // Otherwise a toast asks the user to check in first, and no intent is
                            // sent.
                            if (data.check_in_status == "1") {
                                onDetail(PushState.Registered(data.push_id.orEmpty()))
                            } else {
                                ToastUtil.showNormal("请打卡后再联系租客")
                            }
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        FontIcon(textRes = R.string.blt_dadianhua, color = Color(0xffff3333))
                        Text(
                            "联系租客",
                            modifier = Modifier.padding(2.dp),
                            color = Color(0xff666666),
                            fontSize = 11.sp
                        )
                    }
                } else {
                    Column {
                        Text(
                            (if (isSelf) data.status_describe else data.refund_audit) ?: "",
                            modifier = Modifier
                                .align(Alignment.End)
                                .padding(top = 1.dp),
                            color = Color(0xffff8c00),
                            fontSize = 12.sp
                        )
                        if (!data.renter_break_promise_refund_str.isNullOrEmpty()) {
                            Text(
                                data.renter_break_promise_refund_str,
                                modifier = Modifier.align(Alignment.End),
                                color = Color(0xffff3333),
                                fontSize = 12.sp
                            )
                        }
                    }
                }
            }
            // This spacer is skipped only when no button row follows: a non-agent card where both
            // agent_help_sign and agent_close_type are "1".
            if (isAgent || data.agent_help_sign != "1" || data.agent_close_type != "1") {
                Spacer(modifier = Modifier.height(7.dp))
            }
            // The action buttons never appear on the options list. Each present button takes
            // weight 1f, so one to three buttons share the row equally.
            if (!isSelf) {
                Row(modifier = Modifier.padding(horizontal = 10.dp)) {
                    // Close-order is hidden once agent_close_type is "1", and it never shows for
                    // the finished list.
                    if (isAgent && data.agent_close_type != "1") {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 5.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .clickable {
                                    onDetail(PushState.Active(data.push_id.orEmpty()))
                                }
                                .background(Color(0xffeeeeee))
                                .height(42.dp)
                                .weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                "关单",
                                color = Color(0xff666666),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                    // Help-rent is hidden once agent_help_sign is "1". It can still appear on the
                    // finished list.
                    if (data.agent_help_sign != "1") {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 5.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .clickable {
                                    onDetail(PushState.Pending(data.push_id.orEmpty()))
                                }
                                .background(Color(0xffffa833))
                                .height(42.dp)
                                .weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                "帮我建租",
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                    if (isAgent) {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 5.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .clickable {
                                    // check_in_status is passed along so the handler can choose
                                    // between the houses screen and the trip detail screen.
                                    onDetail(
                                        PushState.CheckedIn(
                                            data.push_id.orEmpty(),
                                            data.check_in_status.orEmpty()
                                        )
                                    )
                                }
                                .background(Color(0xffff3333))
                                .height(42.dp)
                                .weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                buildAnnotatedString {
                                    append("去带看\n")
                                    withStyle(SpanStyle(fontSize = 10.sp)) {
                                        append("打卡迟到扣30元")
                                    }
                                },
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
            if (isAgent && isSelf) {
                val shape = RoundedCornerShape(4.dp)
                Box(
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .padding(top = 10.dp)
                        .clip(shape)
                        .clickable {
                            // onCancel travels inside the intent to viewModel.cancelPreAlternate.
                            // In the list this is the caller's onDataChange.
                            onDetail(PushState.PreAlternate(data.pre_alternate_id.orEmpty(), onCancel))
                        }
                        .border(1.dp, Color(0xffff3333), shape)
                        .background(Color(0xffffefef), shape)
                        .fillMaxWidth()
                        .height(38.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "取消备选",
                        color = Color(0xffff3333),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ItemPreview() {
    val ext = SellListResp.ItemExt("类别", "300")
    Item(
        isAgent = true,
        isSelf = true,
        data = HasSellListResp.Item(
            "289", "1", "2023-08-25 00:00:00", "金蝶软件园(晨晖路)", "1111128200", "", "1", "2000",
            "房师傅", "视频看房-待支付", "13800000000", "", "1", "138****0000", "", "不给不给", "0", "0",
            listOf(ext, ext)
        ),
        onDetail = {},
        onCancel = {}
    )
}

@Composable
private fun MyCluesList(
    viewModel: SellListViewModel,
    isRunning: Boolean,
    isOptions: Boolean,
    listState: LazyListState,
    onBalanceChange: (String) -> Unit,
    onDataChange: () -> Unit = {}
) {
    val context = LocalContext.current
    var closeOrderId by remember { mutableStateOf<String?>(null) }
    // The effect is keyed on balance, so the callback fires only when the value changes. Null or
    // empty balances are never reported.
    LaunchedEffect(viewModel.balance) {
        if (!viewModel.balance.isNullOrEmpty()) {
            onBalanceChange(viewModel.balance!!)
        }
    }
    // Every card action goes through this one handler, so Item stays free of navigation and
    // view-model calls.
    val onIntent: (PushState) -> Unit = { intent ->
        when (intent) {
            is PushState.Registered -> viewModel.callVirtualMobile(context, intent.pushId)
            is PushState.Pending -> viewModel.requestCustomerService(intent.pushId)
            is PushState.Expired -> {
                val activityIntent = Intent(context, CluesHousesActivity::class.java)
                activityIntent.putExtra("id", intent.pushId)
                // Extras are passed as the string "1", not as booleans.
                activityIntent.putExtra("showCommentButton", "1")
                context.startActivity(activityIntent)
            }
            // LoadMore passes true and Refresh passes false to the same loadData.
            PushState.Idle -> viewModel.loadList(true)
            PushState.Unbound -> viewModel.loadList(false)
            is PushState.CheckedIn -> {
                // A checked-in trip opens the houses screen with its bottom bar. Any other status
                // opens the trip detail screen.
                if (intent.checkInStatus == "1") {
                    val activityIntent = Intent(context, CluesHousesActivity::class.java)
                    activityIntent.putExtra("id", intent.pushId)
                    activityIntent.putExtra("showBottomBar", "1")
                    activityIntent.putExtra("showCommentButton", "1")
                    context.startActivity(activityIntent)
                } else {
                    val activityIntent = Intent(context, CluesTripDetailActivity::class.java)
                    activityIntent.putExtra("id", intent.pushId)
                    context.startActivity(activityIntent)
                }
            }
            is PushState.Active -> closeOrderId = intent.pushId
            is PushState.PreAlternate -> viewModel.cancelOrder(intent.preAlternateId, intent.onDataChange)
            else -> {}
        }
    }
    MyCluesList(
        viewModel.state,
        listState,
        onIntent,
        viewModel.items,
        isRunning,
        isOptions,
        onDataChange
    )
    if (closeOrderId != null) {
        // The empty dismiss lambda means back presses and outside taps do not close this dialog.
        // Only its two buttons clear closeOrderId.
        Dialog(onDismissRequest = {}) {
            MessageDialog(
                "关单退款规则",
                "距离看房时间60分钟以上关单退70%\n距离看房时间60分钟-30分钟关单退30%\n距离看房时间30分钟以内关单退0元",
                "确认关单",
                onConfirm = {
                    viewModel.confirmHandled(closeOrderId.orEmpty())
                    closeOrderId = null
                },
                onCancel = {
                    closeOrderId = null
                }
            )
        }
    }
    if (viewModel.loading) {
        LoadingDialog()
    }
    // Drawn last, so grab-push dialogs appear over the list and the loading dialog.
    Dialogs(viewModel)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun MyCluesList(
    loadStatus: LoadStatus,
    listState: LazyListState,
    onIntent: (PushState) -> Unit,
    items: List<HasSellListResp.Item>,
    isRunning: Boolean,
    isOptions: Boolean,
    onDataChange: () -> Unit = {}
) {
    val refreshState = rememberPullRefreshState(
        loadStatus.isRefreshing,
        onRefresh = { onIntent(PushState.Unbound) }
    )
    // items.isEmpty() lets LoadingBox decide between its empty or loading view and the list.
    LoadingBox(refreshState, loadStatus, items.isEmpty()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // Item receives isRunning and isOptions as its isAgent and isSelf flags.
            items(items) { item ->
                Item(isRunning, isOptions, item, onIntent, onDataChange)
            }
        }
    }
}

@Preview
@Composable
fun MyCluesPreview() {
    val ext = SellListResp.ItemExt("类别", "300")
    val item = HasSellListResp.Item(
        "289", "1", "2023-08-25 00:00:00", "金蝶软件园(晨晖路)", "1111128200", "", "1", "2000",
        "房师傅", "视频看房-待支付", "13800000000", "", "1", "138****0000", "11", "不给不给", "0", "0",
        listOf(ext, ext), "已补偿20元"
    )
    MyCluesList(
        LoadStatus(),
        rememberLazyListState(),
        {},
        listOf(item, item, item, item),
        false,
        false
    )
}

/**
 * 已完成
 */
@Composable
fun MyFinishedCluesList(
    lazyListState: LazyListState,
    onBalanceChange: (String) -> Unit
) {

    val viewModel: MyCluesState = viewModel()
    // false/false gives the finished view: no agent actions and the refund_audit status.
    MyCluesList(viewModel, false, false, lazyListState, onBalanceChange)
}

/**
 * 跟进中
 */
@Composable
fun MyRunningCluesList(
    lazyListState: LazyListState,
    onBalanceChange: (String) -> Unit
) {

    val viewModel: DefaultPresenter = viewModel()

    // true/false gives the running view with navigate, contact and trip buttons.
    MyCluesList(viewModel, true, false, lazyListState, onBalanceChange)
}

@Composable
fun MyRunningOptionsCluesList(
    lazyListState: LazyListState,
    onBalanceChange: (String) -> Unit,
    onDataChange: () -> Unit
) {

    val viewModel: HasSellListPresenter = viewModel()

    // The options list is the only caller that passes onDataChange, which is run after a
    // pre-alternate is cancelled.
    Column {
        MyCluesList(viewModel, true, true, lazyListState, onBalanceChange, onDataChange)
    }
}

/**
 * This unwraps ContextWrapper layers until an Activity is found. It returns null at the first
 * context that is neither an Activity nor a wrapper, so the loop always ends.
 */
private fun Context.findActivity(): Activity? {
    var current = this
    while (true) {
        if (current is Activity) return current
        if (current !is ContextWrapper) return null
        current = current.baseContext
    }
}
