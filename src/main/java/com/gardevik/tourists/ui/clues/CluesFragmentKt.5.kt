package com.gardevik.tourists.ui.clues

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardevik.base.widget.noRippleClickable
import com.gardevik.tourists.entity.BeforeGrabPushResp
import com.gardevik.tourists.R
import app.ui.FontIcon
import app.compose.textfield.BltTextField
import java.math.BigDecimal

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
        drawTriangle(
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
