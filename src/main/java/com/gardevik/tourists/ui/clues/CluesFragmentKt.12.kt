package com.gardevik.tourists.ui.clues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardevik.base.widget.noRippleClickable
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.BeforeGrabPushResp
import iconfont.IconFont
import java.math.BigDecimal

@Composable
fun DiscountDialog(
    title: String,
    subTitle: String,
    id: String?,
    state: String,
    discountModel: BeforeGrabPushResp?,
    onConfirm: (String, String) -> Unit = { _, _ -> },
) {
    // These states are remembered without a key, so they are seeded from discountModel once. A
    // later discountModel on recomposition does not reset them; only the coupon picker callback
    // changes them.
    var discount_couponId by remember { mutableStateOf(discountModel?.discountCouponId ?: "") }
    var discount_coupon_Amount by remember {
        mutableStateOf(discountModel?.discountCouponAmount ?: "")
    }
    var discount_type by remember {
        mutableStateOf(discountModel?.discount_type ?: "")
    }
    // This is the amount payable, shown after "合计:¥". It is seeded from the model's own coupon
    // amount and type together with state.
    var couponDes by remember {
        mutableStateOf(
            discountModel.getIdesc(
                discount_type, discountModel?.discountCouponAmount, state
            )
        )
    }
    // The initial saving is derived from the initial couponDes, so this must stay declared after
    // couponDes.
    var tv_px by remember {
        mutableStateOf(
            priceAfter(
                discountModel?.origin_price, couponDes
            )
        )
    }

    Column(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(4.dp))
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.padding(top = 10.dp))

        // An empty title or subtitle is omitted entirely rather than taking up space.
        if (title.length > 0) {
            Text(
                text = title,
                modifier = Modifier.padding(top = 10.dp),
                color = Color(0xFF333333),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        }

        if (subTitle.length > 0) {
            Text(
                text = subTitle,
                modifier = Modifier
                    .padding(horizontal = 40.dp)
                    .padding(top = 10.dp),
                color = Color(0xFF666666)
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 15.dp)
        ) {
            // A null id still renders the label, just with nothing after it.
            Text(
                text = "行程ID:${id ?: ""}",
                modifier = Modifier.weight(1f),
                color = Color(0xFF333333),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            // A missing origin price is shown as ¥0.
            Text(
                text = "¥${discountModel?.origin_price ?: "0"}",
                color = Color(0xFFFF3333),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Box(
            modifier = Modifier
                .padding(top = 15.dp)
                .padding(horizontal = 20.dp)
                .background(Color(0xFFEEEEEE))
                .height(0.5.dp)
                .fillMaxWidth()
        )

        // The level-discount row and its divider appear only when the model carries a non-empty
        // description.
        if (!discountModel?.level_discount_desc.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 10.dp)
            ) {
                Text(
                    text = discountModel?.level_discount_desc ?: "",
                    modifier = Modifier.weight(1f),
                    color = Color(0xFF333333),
                    fontSize = 15.sp
                )
                Text(
                    text = "-¥${discountModel?.level_discount_amount ?: "0"}",
                    color = Color(0xFFFF3333),
                    fontSize = 15.sp
                )
            }

            Box(
                modifier = Modifier
                    .padding(top = 15.dp)
                    .padding(horizontal = 20.dp)
                    .background(Color(0xFFEEEEEE))
                    .height(0.5.dp)
                    .fillMaxWidth()
            )
        }

        // The activity is resolved during composition and captured by the click lambda below,
        // which passes it to the coupon picker.
        val activity = LocalContext.current.findAct()

        Row(
            modifier = Modifier
                .padding(start = 20.dp, top = 15.dp, end = 20.dp)
                .fillMaxWidth()
                .noRippleClickable {
                    selectCoupon(activity, discountModel, id, state) { couponId, couponAmount, type ->
                        discount_couponId = couponId
                        discount_coupon_Amount = couponAmount
                        discount_type = type
                        // couponDes must be recomputed before tv_px, because tv_px is derived from
                        // the new couponDes. It uses the freshly assigned discount_type rather
                        // than the model's original type.
                        couponDes = discountModel.getIdesc(discount_type, couponAmount, state)
                        // Because tv_px is derived from couponDes, the saving line stays
                        // consistent with the total shown as "合计".
                        tv_px = priceAfter(discountModel?.origin_price, couponDes)
                    }
                }
        ) {
            Text(
                text = "请选择优惠券",
                color = Color(0xFF333333),
                fontSize = 15.sp
            )
            Spacer(modifier = Modifier.weight(1f))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This tests the model's original coupon amount, not the selected one. A model
                // that arrived without a coupon keeps showing "暂无可用" even after the callback sets
                // a coupon.
                if (discountModel?.discountCouponAmount.isNullOrEmpty()) {
                    Text(
                        text = "暂无可用",
                        color = Color(0xFF333333),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                } else {
                    // a discount_type of "1" means the coupon amount is a rate in tenths
                    val couponText = if (discount_type == "1") {
                        // For example, an amount of "85" gives 85 / 10 = 8.5, which is shown as
                        // "已选择8.5折优惠券".
                        val y = String.format("%.1f", discount_coupon_Amount.toFloat() / 10)
                        "已选择${y}折优惠券"
                    } else {
                        // A fixed-amount coupon with an empty amount shows no text at all.
                        if (discount_coupon_Amount.length > 0) "已选择${discount_coupon_Amount}元优惠券"
                        else ""
                    }
                    Text(
                        text = couponText,
                        color = Color(0xFFFF3E33),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                    IconFont(
                        icon = R.string.blt_jiantou_youjiantou,
                        size = 12.dp,
                        color = Color(0xFFFF3E33)
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .padding(top = 15.dp)
                .padding(horizontal = 20.dp)
                .background(Color(0xFFEEEEEE))
                .height(0.5.dp)
                .fillMaxWidth()
        )

        when {
            // Branch order matters. State "5" with a freeze amount is checked first. Any other
            // state except "1" falls to the free-alternate tip, and state "1" only gets spacing.
            state == "5" && !discountModel?.freeze_mount.isNullOrEmpty() -> {
                // The tip is keyed on couponDes, so it is rebuilt whenever a new coupon changes
                // the payable amount. BigDecimal compares the decimal string exactly, so a zero or
                // negative amount means no balance has to be paid.
                val tip = remember(couponDes) {
                    if (BigDecimal(couponDes) <= BigDecimal.ZERO) {
                        "此单进入备选，无需支付余额"
                    } else {
                        "此单进入备选，需冻结超出余额"
                    }
                }
                AlternateTip(tip)
            }
            state != "1" -> {
                AlternateTip("此单可选5单免费备选")
            }
            else -> {
                Spacer(modifier = Modifier.height(20.dp))
            }
        }

        Row(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                .background(Color(0xFFFFE4E4), RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .height(46.dp)
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                Row {
                    Text(
                        text = "合计:",
                        modifier = Modifier.alignBy(FirstBaseline),
                        color = Color(0xFF333333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "¥$couponDes",
                        modifier = Modifier.alignBy(FirstBaseline),
                        color = Color(0xFFFF3333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // This is a plain string comparison, so only the exact text "0" hides the saving
                // line.
                if (tv_px != "0") {
                    Text(
                        text = "已优惠:¥$tv_px",
                        color = Color(0xFF333333),
                        fontSize = 11.sp
                    )
                }
            }

            Box(
                modifier = Modifier
                    .noRippleClickable {
                        // This reports the state and the coupon id currently selected, or the
                        // model's id if the picker was never used, or an empty string when neither
                        // exists.
                        onConfirm.invoke(state, discount_couponId)
                    }
                    .background(Color(0xFFFF3333), RoundedCornerShape(8.dp))
                    .fillMaxHeight()
                    .width(93.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "去支付", color = Color.White)
            }
        }
    }
}
