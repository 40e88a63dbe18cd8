package com.gardevik.tourists.ui.clues

import androidx.compose.runtime.MutableState
import android.app.Activity
import android.content.Intent
import com.gardevik.tourists.entity.BeforeGrabPushResp

// 选券页返回后，写回所选优惠券并重新计算抵扣与最终价格
class CouponResultHandler(
    private val resp: BeforeGrabPushResp?,
    private val buyType: String?,
    private val couponId: MutableState<String>,
    private val couponAmount: MutableState<String>,
    private val couponType: MutableState<String>,
    private val couponDeduction: MutableState<String>,
    private val finalPrice: MutableState<String>,
) : (Int, Intent?) -> Unit {
    /**
     * Nothing is written unless the result is OK and carries data. A cancelled return keeps the
     * previous coupon.
     */
    fun onResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val checkedCouponId = data.getStringExtra("checkedCouponId")
            val checkedCouponAmount = data.getStringExtra("checkedCouponAmount")
            val checkedCouponType = data.getStringExtra("checkedCouponType")
            // A missing extra is stored as an empty string, so the states never hold null.
            couponId.value = checkedCouponId ?: ""
            couponAmount.value = checkedCouponAmount ?: ""
            couponType.value = checkedCouponType ?: ""
            // The deduction depends on the newly chosen type and amount and must be set before the
            // final price is computed.
            couponDeduction.value = computePayAmount(resp, checkedCouponType ?: "", checkedCouponAmount, buyType)
            // Reads the deduction back from state, so it must run after the update above.
            finalPrice.value = calculateDiscountedAmount(resp?.origin_price, couponDeduction.value)
        }
    }

    override fun invoke(resultCode: Int, data: Intent?) {
        onResult(resultCode, data)
    }
}
