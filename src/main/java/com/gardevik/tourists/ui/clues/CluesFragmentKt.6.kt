package com.gardevik.tourists.ui.clues

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.elvalio.baseui.toast.ToastUtil
import com.sobot.chat.widget.kpswitch.util.KeyboardUtil
import com.gardevik.tourists.dialog.CouponLotteryDialog
import com.gardevik.tourists.dialog.CouponLotterySuccessDialog
import com.gardevik.tourists.entity.SellListResp
import composelocals.LocalComposeView
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
            val str = removePrefix("#")
            return Color(str.toLong(16))
        }

        7 -> {
            val str = removePrefix("#")
            return Color(0xFF000000 or str.toLong(16))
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
                    KeyboardUtil.hideKeyboard(navController)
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
                    KeyboardUtil.hideKeyboard(navController)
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
                    KeyboardUtil.hideKeyboard(navController)
                }
            }
        )
    }
}
