package com.gardevik.tourists.ui.clues

import androidx.compose.runtime.MutableState
import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.gardevik.tourists.entity.BeforeGrabPushResp
import app.navigation.Router

// 有优惠券金额时打开选券页，返回结果交给 CouponResultHandler
class CouponClickAction(
    private val activity: Activity?,
    private val resp: BeforeGrabPushResp?,
    private val demandPushId: String?,
    private val buyType: String?,
    private val couponId: MutableState<String>,
    private val couponAmount: MutableState<String>,
    private val couponType: MutableState<String>,
    private val couponDeduction: MutableState<String>,
    private val finalPrice: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Without an activity there is no way to launch the picker, so a click does nothing.
        if (activity != null) {
            val discountCouponAmount = resp?.discountCouponAmount
            // The picker opens only when the response has a non-empty coupon amount that is
            // greater than "0".
            if (!discountCouponAmount.isNullOrEmpty() && discountCouponAmount > "0") {
                val bundle = Bundle()
                // The scene, push id and buy type tell the picker page which context it was opened
                // from.
                bundle.putString("from_scene", "1")
                bundle.putString("demand_push_id", demandPushId)
                bundle.putString("buy_type", buyType)
                // The cast requires the activity to be a FragmentActivity. Any other type throws
                // here.
                Router.openActivityForCallback(
                    activity as FragmentActivity,
                    "/OARRenterSourceModule/myCouponAndTaskPage",
                    bundle,
                    CouponResultHandler(
                        resp,
                        buyType,
                        couponId,
                        couponAmount,
                        couponType,
                        couponDeduction,
                        finalPrice,
                    ),
                )
            }
        }
    }
}
