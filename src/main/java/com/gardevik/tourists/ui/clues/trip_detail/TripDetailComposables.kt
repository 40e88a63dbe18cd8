package com.gardevik.tourists.ui.clues.trip_detail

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.FontIcon
import app.ui.TitleBar
import com.amap.api.maps.MapView
import com.elvalio.baseui.toast.ToastUtil
import app.ui.noRippleClickable
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.MapSellDetailResp
import kotlin.math.roundToInt

fun formatDuration(seconds: Long): String {
    val pattern = when {
        seconds < 60 -> "%d秒"
        seconds < 3600 -> "%d分钟"
        else -> "%.1f小时"
    }
    // Under a minute the Long is printed as-is. Under an hour the minutes are rounded, so 90 s
    // gives 2分钟 and 150 s gives 3分钟. From an hour up a Float goes to "%.1f", so 5400 s gives
    // 1.5小时. Each branch must keep the type its pattern expects, or String.format throws.
    val value = if (seconds < 60) seconds else if (seconds < 3600) (seconds.toFloat() / 60).roundToInt() else seconds.toFloat() / 3600
    // String.format uses the default locale here, so the decimal separator in the hour case
    // follows the device locale.
    return String.format(pattern, value)
}

@Composable
fun ChoiceDialog1(onConfirm: (Int) -> Unit, onCancel: () -> Unit) {
    val options = listOf("租客成交了", "租客未成交", "租客没来")
    // The hints run parallel to options by index and must keep the same length. Only "租客没来"
    // carries a warning, and it starts with a newline so it renders on its own line under the
    // option text.
    val hints = listOf(null, null, "\n客服会介入调查，虚假反馈会严惩")

    // The first option is preselected, so confirming without touching any row reports outcome 9.
    var selectedOutcome by remember { mutableIntStateOf(0) }

    Column(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .padding(top = 15.dp)
    ) {
        options.forEachIndexed { i, item ->
            ChoiceRow1(
                text = item,
                description = hints[i],
                checked = selectedOutcome == i,
                onClick = { selectedOutcome = i }
            )
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 20.dp)) {
            Text(
                text = "取消",
                modifier = Modifier
                    .padding(horizontal = 7.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable {
                        onCancel()
                    }
                    .border(1.dp, Color(0xFFE3E3E3))
                    .weight(1f)
                    .padding(vertical = 12.dp),
                color = Color(0xff333333),
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
            Text(
                text = "确认",
                modifier = Modifier
                    .padding(horizontal = 7.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable {
                        // selectedOutcome is only ever 0..2 from the rows above, so this when
                        // covers every value. Any other value would send no callback at all.
                        when (selectedOutcome) {
                            // The displayed index is not passed through. Rows 0, 1 and 2 map to
                            // the outcome codes 9, 10 and 2, so reordering the options list means
                            // updating this table to match.
                            0 -> onConfirm(9)
                            1 -> onConfirm(10)
                            2 -> onConfirm(2)
                        }
                    }
                    .background(Color(0xFFFF3333), RoundedCornerShape(4.dp))
                    .weight(1f)
                    .padding(vertical = 12.dp),
                color = Color.White,
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
@Preview(showBackground = false)
fun ChoiceDialog1Preview() {
    ChoiceDialog1(onConfirm = {}, onCancel = {})
}

@Composable
fun ChoiceDialog2(onConfirm: (Int, String?) -> Unit, onCancel: () -> Unit) {
    val options = listOf(
        "已付定金",
        "需要考虑",
        "明天接着看",
        "不着急入住",
        "预算低要求高",
        "需要和家人朋友商量",
        "对今天的房子不满意",
        "居住证/宠物/小孩读书/短租/群租",
        "其他"
    )

    // The first reason is preselected, so confirming straight away reports code 1.
    var selectedReason by remember { mutableIntStateOf(0) }

    // The typed text is kept when another option is selected and the field hides, but it is sent
    // only while "其他" is the selected option.
    val otherReason = remember { mutableStateOf("") }
    Column(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .padding(top = 15.dp)
    ) {
        Text(
            text = "租客未成交原因",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 5.dp),
            color = Color(0xFF333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        options.forEachIndexed { i, item ->
            ChoiceRow2(
                text = item,
                checked = selectedReason == i,
                onClick = { selectedReason = i }
            )
        }
        // 选择“其他”时输入原因
        if (selectedReason == options.size - 1) {
            TextField(
                value = otherReason.value,
                onValueChange = { otherReason.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp)
                    .padding(horizontal = 15.dp),
                textStyle = LocalTextStyle.current.copy(color = Color(0xFF666666), fontSize = 14.sp),
                placeholder = { Text(text = "请输入原因") },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color(0xFFF5F5F5),
                    focusedIndicatorColor = Color(0xFFEAEAEA),
                    unfocusedIndicatorColor = Color(0xFFEAEAEA)
                )
            )
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 20.dp)) {
            Text(
                text = "取消",
                modifier = Modifier
                    .padding(horizontal = 7.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable {
                        onCancel()
                    }
                    .border(1.dp, Color(0xFFE3E3E3))
                    .weight(1f)
                    .padding(vertical = 12.dp),
                color = Color(0xff333333),
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
            Text(
                text = "确认",
                modifier = Modifier
                    .padding(horizontal = 7.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable {
                        // A blank or whitespace-only reason is refused only for "其他". The dialog
                        // stays open and shows a toast instead of confirming.
                        if (selectedReason == options.size - 1 && otherReason.value.isBlank()) {
                            ToastUtil.showNormal("请输入原因")
                            return@clickable
                        }
                        if (selectedReason == options.size - 1) {
                            // The reported code is the 1-based position in options, so "已付定金" is 1
                            // and "其他" is 9. Inserting or reordering entries shifts every code
                            // after the change.
                            onConfirm(selectedReason + 1, otherReason.value)
                        } else {
                            onConfirm(selectedReason + 1, null)
                        }
                    }
                    .background(Color(0xFFFF3333))
                    .weight(1f)
                    .padding(vertical = 12.dp),
                color = Color.White,
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
@Preview(showBackground = false)
fun ChoiceDialog2Preview() {
    ChoiceDialog2(onConfirm = { _, _ -> }, onCancel = { })
}

@Composable
private fun ChoiceRow1(text: String, description: String? = null, checked: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .noRippleClickable { onClick() }
            .padding(start = 30.dp, top = 5.dp, end = 20.dp, bottom = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = buildAnnotatedString {
                append(text)
                // Both null and an empty string leave the title unstyled, with nothing appended.
                if (!description.isNullOrEmpty()) {
                    withStyle(SpanStyle(color = Color(0xFFFF3333), fontSize = 12.sp)) {
                        append(description)
                    }
                }
            },
            modifier = Modifier.weight(1f),
            color = Color(0xff333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        // onCheckedChange is null, so the checkbox does not handle clicks itself. The whole row's
        // noRippleClickable drives selection, which keeps the tap area the full row.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            enabled = true,
            colors = CheckboxDefaults.colors(checkedColor = Color(0xFFFF3333))
        )
    }
}

@Composable
private fun ChoiceRow2(text: String, checked: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .noRippleClickable { onClick() }
            .padding(start = 15.dp, top = 5.dp, end = 13.dp, bottom = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text, modifier = Modifier.weight(1f), fontSize = 15.sp, color = Color(
                0xFF333333
            )
        )
        // Same as ChoiceRow1: selection comes only from the row click, not from the checkbox.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            enabled = true,
            colors = CheckboxDefaults.colors(checkedColor = Color(0xFFFF3333))
        )
    }
}

@Composable
fun CluesHouseDetail(
    resp: MapSellDetailResp?,
    mapView: MapView,
    isLoading: Boolean,
    duration1: Long,
    duration2: Long,
    onIntent: (TripDetailState) -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
    ) {
        // The shadow lifts the title and info area above the map that fills the rest of the
        // screen.
        Column(modifier = Modifier.shadow(1.dp)) {
            TitleBar("看房详情", { onIntent(TripDetailState.Back) })
            // 顶部banner
            if (resp != null) {
                TopInfoBar(resp)
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // The factory returns the MapView passed in rather than creating one, so the caller
            // owns that view and its lifecycle. The same instance must not be attached to a second
            // parent.
            AndroidView(factory = { mapView }, modifier = Modifier.fillMaxSize())
            // The action panels are hidden while loading, so no intent can fire before resp has
            // arrived.
            if (!isLoading && resp != null) {
                Column(modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 10.dp)) {
                    // 导航
                    NavigationRow(onIntent)
                    LinkWayRow(resp, onIntent)
                }
            }
            // 测距
            if (resp != null) {
                // The dp values are converted to px once here, because the draw lambda works in
                // pixels. The stroke and corner radius then follow screen density.
                val strokeWidth = LocalDensity.current.run { 1.dp.toPx() }
                val cornerRadius = LocalDensity.current.run { 4.dp.toPx() }
                Row(modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 20.dp)
                    .drawWithContent {
                        drawRect(Color.White, Offset(0f, 0f), size)
                        drawContent()
                        // The vertical centre line splits the two 90 dp columns. The horizontal
                        // line splits each column's label from its duration.
                        drawLine(
                            Color(0xFFCCCCCC),
                            Offset(size.width / 2, 0f),
                            Offset(size.width / 2, size.height),
                            strokeWidth
                        )
                        drawLine(
                            Color(0xFFCCCCCC),
                            Offset(0f, size.height / 2),
                            Offset(size.width, size.height / 2),
                            strokeWidth
                        )
                        drawRoundRect(
                            Color(0xFFCCCCCC),
                            size = size,
                            cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                            style = Stroke(strokeWidth)
                        )
                    }) {
                    Column(modifier = Modifier.width(90.dp)) {
                        Text(
                            text = "电动车",
                            modifier = Modifier
                                .padding(vertical = 7.dp)
                                .fillMaxWidth(),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center
                        )
                        // A negative duration, for example -1, means the time is not known yet and
                        // shows "计算中". Zero and above are formatted.
                        Text(
                            text = if (duration1 > -1) formatDuration(duration1) else "计算中",
                            modifier = Modifier
                                .padding(vertical = 7.dp)
                                .fillMaxWidth(),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                    Column(modifier = Modifier.width(90.dp)) {
                        Text(
                            text = "地铁",
                            modifier = Modifier
                                .padding(vertical = 7.dp)
                                .fillMaxWidth(),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center
                        )
                        Text(
                            text = if (duration2 > -1) formatDuration(duration2) else "计算中",
                            modifier = Modifier
                                .padding(vertical = 7.dp)
                                .fillMaxWidth(),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

@Composable
@Preview
fun CluesHouseDetailPreview() {
    // The arguments are positional and must follow MapSellDetailResp's constructor order.
    CluesHouseDetail(resp = MapSellDetailResp(
        "2023-08-29 00:00:00",
        "小区门口:高科东路凌空北路",
        "121.577549,31.199931",
        "1675267240",
        "0",
        "10000000001",
        "机构测试员",
        "10000000002",
        "100****0002"
    ), mapView = MapView(LocalContext.current), isLoading = false, duration1 = 100, duration2 = 10, onIntent = {})
}

@Composable
private fun LinkWayRow(resp: MapSellDetailResp?, onIntent: (TripDetailState) -> Unit) {
    Row(modifier = Modifier
        .padding(horizontal = 10.dp)
        .padding(top = 8.dp)
        .shadow(elevation = 1.dp, shape = RoundedCornerShape(4.dp), clip = true)
        .background(Color.White)
        .fillMaxWidth()
        .padding(horizontal = 6.dp)
        .height(73.dp)) {
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable { onIntent(TripDetailState.ContactService) }
                .padding(horizontal = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            FontIcon(textRes = R.string.blt_kefu, size = 18.dp, color = Color(0xFF666666))
            Text(text = "联系客服", fontSize = 11.sp, color = Color(0xFF666666))
        }
        // The tenant contact intent is emitted whatever check_in_status is. The subtitle on the
        // start button tells the user the tenant can be contacted only after checking in.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable { onIntent(TripDetailState.ContactTenant) }
                .padding(horizontal = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            FontIcon(textRes = R.string.blt_dadianhua1, size = 18.dp, color = Color(0xFF666666))
            Text(text = "联系租客", fontSize = 11.sp, color = Color(0xFF666666))
        }
        Spacer(modifier = Modifier.weight(1f))
        // Only the exact string "1" counts as checked in. A null resp or any other value shows the
        // start button, whose second line says the tenant can be contacted only after checking in.
        if (resp?.check_in_status == "1") {
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)) {
                        append("结束带看")
                    }
                },
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable { onIntent(TripDetailState.EndShowing) }
                    .background(Color(0xFFFF3333))
                    .padding(horizontal = 70.dp, vertical = 14.dp)
                    .align(Alignment.CenterVertically),
                textAlign = TextAlign.Center
            )
        } else {
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)) {
                        append("我已到达，开始带看\n")
                    }
                    withStyle(SpanStyle(color = Color.White.copy(alpha = 0.7f), fontSize = 11.sp)) {
                        append("打卡后才可以联系租客")
                    }
                },
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable { onIntent(TripDetailState.StartShowing) }
                    .background(Color(0xFFFF3333))
                    .padding(horizontal = 30.dp, vertical = 5.dp)
                    .align(Alignment.CenterVertically),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun NavigationRow(onIntent: (TripDetailState) -> Unit) {
    Row(modifier = Modifier
        .padding(horizontal = 10.dp)
        .shadow(elevation = 1.dp, shape = RoundedCornerShape(4.dp), clip = true)
        .background(Color.White)
        .fillMaxWidth()
        .padding(top = 2.dp, bottom = 11.dp)) {
        Column(
            modifier = Modifier
                .clickable { onIntent(TripDetailState.ShowHouses) }
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.blt_fangzi_xiaoqu),
                contentDescription = ""
            )
            Text(text = "需要带看的房源", fontSize = 12.sp, color = Color(0xFF333333))
        }
        Column(
            modifier = Modifier
                .clickable { onIntent(TripDetailState.Navigate) }
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.blt_didian_dingwei),
                contentDescription = ""
            )
            Text(text = "导航去见面地址", fontSize = 12.sp, color = Color(0xFF333333))
        }
    }
}

@Composable
private fun TopInfoBar(resp: MapSellDetailResp?) {
    Row(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .padding(start = 20.dp, top = 3.dp, bottom = 13.dp)
                .weight(1f)
        ) {
            Text(text = "见面时间和地址", fontSize = 12.sp, color = Color(0xFF999999))
            Text(
                text = buildAnnotatedString {
                    append(resp?.trip_time ?: "")
                    withStyle(SpanStyle(color = Color(0xFFFF3333), fontSize = 10.sp)) {
                        // The tab always goes in, even when be_late_notice is null, so an empty
                        // notice leaves a trailing tab after the trip time.
                        append("\t" + (resp?.be_late_notice ?: ""))
                    }
                },
                fontSize = 15.sp,
                color = Color(0xFF333333),
                fontWeight = FontWeight.Medium
            )
            Text(
                text = resp?.order_place ?: "",
                modifier = Modifier.padding(end = 10.dp),
                fontSize = 15.sp,
                color = Color(0xFF333333),
                fontWeight = FontWeight.Medium
            )
        }
        Column(
            modifier = Modifier
                .padding(top = 3.dp, end = 20.dp)
                .border(1.dp, Color(0xFFFF3333), RoundedCornerShape(4.dp))
                .width(69.dp)
        ) {
            Text(
                text = "带看编号",
                modifier = Modifier
                    .background(Color(0xFFFF3333), RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
                    .fillMaxWidth()
                    .padding(vertical = 2.5.dp),
                color = Color.White,
                fontSize = 11.sp,
                textAlign = TextAlign.Center
            )
            Box(
                modifier = Modifier
                    .height(35.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The number box has a fixed width of 69 dp, so a long push_id may not fit at 17
                // sp.
                Text(
                    text = resp?.push_id ?: "",
                    fontSize = 17.sp,
                    color = Color(0xFFFF3333),
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
