package com.gardevik.user.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.user.api.UserApi
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.user.entity.BeforeBuyVipResp
import com.gardevik.user.entity.BuyVipChooseCityListResp
import databinding.DialogBuyVipBeforeBinding
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch
import app.navigation.Router
import network.api.ApiConfig
import app.util2.LoadingDialogs
import app.util2.awaitCommonResp

class BuyVipBeforeDialog(
    private val activity: FragmentActivity,
    private val clueMeanType: String,
    private val isPayOriginPrice: String,
    private var beforeBuyVipResp: BeforeBuyVipResp,
    private var buyCityId: String,
    private var buyCityName: String,
) : Dialog(activity) {
    private lateinit var binding: DialogBuyVipBeforeBinding
    var onBuyConfirm: ((BeforeBuyVipResp, String, String) -> Unit)? = null
    private var cityList: List<BuyVipChooseCityListResp.City>? = null

    private fun refreshPrice() {
        // Starts from the original amount and applies at most one coupon; a non-numeric coupon
        // amount throws here.
        var finalPrice = BigDecimal(beforeBuyVipResp.origin_amount)
        var couponTxt = ""
        // Type "1" is a percentage coupon, anything else a fixed amount off
        if (beforeBuyVipResp.discount_type == "1") {
            val amount = beforeBuyVipResp.discount_coupon_amount
            val discountStr: String?
            if (amount != null) {
                // The percentage amount is in tenths of the display value: "85" shows as 8.5折.
                discountStr = String.format("%.1f", amount.toFloat() / 10)
                // Going through Float.toString keeps the ratio short, so "85" gives 0.85 and an
                // origin of 100 becomes 85.00.
                val ratio = BigDecimal((amount.toFloat() / 100).toString())
                finalPrice = finalPrice.multiply(ratio)
            } else {
                // With no amount the price is left unchanged, but the text still reads "null".
                discountStr = null
            }
            couponTxt = "已选择${discountStr}折优惠券"
        } else {
            val amount = beforeBuyVipResp.discount_coupon_amount
            if(!amount.isNullOrEmpty()) {
                // Subtracts by adding the negated string: origin 100 with amount "20" gives 80.
                val re = BigDecimal("-" + beforeBuyVipResp.discount_coupon_amount)
                finalPrice = finalPrice.add(re)
                couponTxt = "已选择${beforeBuyVipResp.discount_coupon_amount}元优惠券"
            }
        }
        binding.couponText.text = couponTxt
        val finalPriceStr = formatAmount(finalPrice)
        RichTextHelper.createFromText(activity, "￥$finalPriceStr")
            .appendText("￥")
            .setTextSizeSp(24)
            .applyTo(binding.priceText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBuyVipBeforeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable())
        setCancelable(false)
        // A coupon id of "0" means no coupon is selected
        if (beforeBuyVipResp.discount_coupon_id == "0") {
            beforeBuyVipResp = beforeBuyVipResp.copy(
                discount_coupon_amount = null,
                discount_coupon_id = null,
                discount_type = null,
            )
        }
        binding.cityText.text = buyCityName
        binding.cityLayout.setOnClickListener { onCityClick(it) }
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.couponLayout.setOnClickListener { onCouponClick(it) }
        refreshPrice()
    }

    private fun onCouponClick(view: View) {
        val bundle = Bundle()
        bundle.putString("from_scene", "2")
        bundle.putString("clue_mean_type", clueMeanType)
        bundle.putString("buy_city_id", buyCityId)
        bundle.putString("is_pay_origin_price", isPayOriginPrice)
        bundle.putString("checkedCouponId", beforeBuyVipResp.discount_coupon_id)
        bundle.putString("checkedCouponAmount", beforeBuyVipResp.discount_coupon_amount)
        bundle.putString("checkedCouponType", beforeBuyVipResp.discount_type)
        Router.openActivityForCallback(
            activity,
            "/OARRenterSourceModule/myCouponAndTaskPage",
            bundle
        ) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                val checkedCouponId = data.getStringExtra("checkedCouponId")
                val checkedCouponAmount = data.getStringExtra("checkedCouponAmount")
                val checkedCouponType2 = data.getStringExtra("checkedCouponType")
                // All three fields are replaced together, so a null extra clears that field rather
                // than keeping the old value.
                beforeBuyVipResp = beforeBuyVipResp.copy(
                    discount_coupon_amount = checkedCouponAmount,
                    discount_coupon_id = checkedCouponId,
                    discount_type = checkedCouponType2,
                )
                refreshPrice()
            }
        }
    }

    private fun onConfirmClick(view: View) {
        // Hands over the state as it is now, after any coupon or city changes made in this dialog.
        onBuyConfirm?.invoke(beforeBuyVipResp, buyCityId, buyCityName)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun formatAmount(amount: BigDecimal): String {
        // Trailing zeros from the discount multiply are hidden: 85.00 prints "85", 85.50 prints
        // "85.50", and 120 prints "120".
        return if (amount.scale() > 0 && amount.stripTrailingZeros().scale() > 0) {
            // Keep two decimals when there is a fraction
            amount.setScale(2, RoundingMode.HALF_UP).toString()
        } else {
            // No fraction: show the plain integer
            amount.toBigInteger().toString()
        }
    }

    private fun requestBeforeBuyVip() {
        val loadingDialog = LoadingDialogs.createLoadingDialog(activity)
        loadingDialog.show()
        activity.lifecycleScope.launch {
            val response = ApiConfig.getApiRetrofit().create(UserApi::class.java)
                .beforeBuyVip(clueMeanType, isPayOriginPrice, buyCityId).awaitCommonResp()
            // The loading dialog is closed before the result is checked, so it closes on both
            // success and error.
            loadingDialog.dismiss()
            if (response.code == 0 && response.result != null) {
                // The server result replaces the whole response, including any coupon picked
                // earlier in this dialog.
                beforeBuyVipResp = response.result!!
                refreshPrice()
            } else {
                ToastUtil.showNormal(response.msg)
            }
        }
    }

    private fun onCityClick(view: View) {
        loadCities {
            val dialog = BuyVipSelectCityDialog(activity, buyCityId, it)
            dialog.cityClickListener = setCityClickListener@{ city ->
                if (buyCityId == city.cityId) return@setCityClickListener
                // The city is updated before the request, so a failed request keeps the new city
                // with the old prices.
                buyCityId = city.cityId ?: ""
                buyCityName = city.name ?: ""
                binding.cityText.text = city.name
                requestBeforeBuyVip()
            }
            dialog.show()
        }
    }

    private fun loadCities(callback: (List<BuyVipChooseCityListResp.City>) -> Unit) {
        // A cached list is reused only when it is non-empty; a null or empty cache fetches again.
        cityList?.let {
            if (it.isNotEmpty()) {
                callback(it)
                return
            }
        }
        val loadingDialog = LoadingDialogs.createLoadingDialog(activity)
        loadingDialog.show()
        activity.lifecycleScope.launch {
            val response = ApiConfig.getApiRetrofit().create(UserApi::class.java)
                .getBuyVipChooseCityList().awaitCommonResp()
            loadingDialog.dismiss()
            if (response.code == 0) {
                cityList = response.result?.list
                cityList?.let {
                    // An empty list from the server opens no picker and shows no message.
                    if (it.isNotEmpty()) {
                        callback(it)
                    }
                }
            } else {
                ToastUtil.showNormal(response.msg)
            }
        }
    }
}
