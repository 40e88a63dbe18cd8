package com.gardevik.tourists.ui.clues

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.tourists.api.TouristsService
import app.util2.awaitCommonResp
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R
import com.gardevik.tourists.dialog.CouponLotteryDialog
import com.gardevik.tourists.dialog.CouponLotterySuccessDialog
import com.gardevik.tourists.entity.MyCouponInfo
import com.gardevik.tourists.entity.MyCouponSubInfo
import kotlinx.coroutines.launch
import network.api.ApiConfig

/**
 * Lottery state lives in two strings filled by the latest successful load; both start empty.
 */
class MyCouponActivity : AppCompatActivity() {


    var highestWinningAmount: String = ""
    var leftLotteryTimes: String = ""
    private val adapter by lazy { CouponAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_coupon)

        findViewById<RecyclerView>(R.id.rv).setAdapter(adapter)

        findViewById<BLTextView>(R.id.tv_use_coupon).setOnClickListener(this::onUseCouponClick)
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this::onRefresh)
        loadData()


    }

    private fun onUseCouponClick(view: View) {
        // Lottery opens only when the remaining count is a non-empty string other than "0"; before
        // the first load, or after a failed load, it stays "" and the toast is shown instead.
        if (leftLotteryTimes.isNotEmpty() && leftLotteryTimes != "0") {
            val fragment = CouponLotteryDialog()
            val bundle = Bundle()
            // The dialog receives the highest winning amount under the key "data".
            bundle.putString("data", highestWinningAmount)
            fragment.arguments = bundle
            fragment.setListener(object : CouponLotteryDialog.PrizeListener {
                override fun onPrizeWon(amount: String) {
                    val fragmentSuccess = CouponLotterySuccessDialog()
                    val bundleSuccess = Bundle()
                    bundleSuccess.putString("amount", amount)
                    fragmentSuccess.arguments = bundleSuccess
                    fragmentSuccess.setListener(object : CouponLotterySuccessDialog.ConfirmListener {
                        override fun confirm() {
                            // Reloading after confirmation refreshes the remaining count and the
                            // coupon list, so the next click sees the reduced count.
                            loadData()
                        }
                    })
                    fragmentSuccess.show(getSupportFragmentManager(), "coupon_lottery_success")
                }
            })
            fragment.show(getSupportFragmentManager(), "coupon_lottery")
        } else {
            ToastUtil.showNormal("无抽奖次数")
        }
    }

    private fun onRefresh() {
        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            refreshLayout.setRefreshing(true)
            val result = ApiConfig.getApiRetrofit()
                    .create(TouristsService::class.java)
                    .fetchDemandPushBuyDiscountList()
                    .awaitCommonResp()
            // The spinner is cleared before the code is checked, so it stops on both success and
            // error paths.
            refreshLayout.setRefreshing(false)
            when (result.code) {
                0 -> {
                    val data = result.result
                    // A missing result clears both fields to "", which keeps the lottery button
                    // disabled until a later load succeeds.
                    highestWinningAmount = data?.highest_winning_amount ?: ""
                    leftLotteryTimes = data?.left_lottery_times ?: ""
                    // Shows the raw count string, so a null result leaves the view empty.
                    findViewById<TextView>(R.id.tv_title_count).setText(data?.left_lottery_times)
                    adapter.setNewData(data?.list)
                }
                else -> {
                    ToastUtil.showNormal(result.msg)
                }
            }

        }
    }

    class CouponAdapter : BaseQuickAdapter<MyCouponInfo, BaseViewHolder>(R.layout.item_my_coupon_list) {

        override fun convert(holder: BaseViewHolder, item: MyCouponInfo) {
            holder.setText(R.id.tv_amount, item.amount)
            // Statuses other than "1", "2" and "3" fall back to the normal icon.
            holder.setBackgroundRes(R.id.iv_status, when (item.status) {
                "1" -> R.mipmap.icon_coupon_normal
                "2" -> R.mipmap.icon_coupon_used
                "3" ->  R.mipmap.icon_coupon_expired
                else -> R.mipmap.icon_coupon_normal
            })
            // Each row gets a new nested adapter on every bind, so recycled rows never show
            // another coupon's content lines.
            holder.getView<RecyclerView>(R.id.rv).adapter = CouponSubAdapter(item.content_list)
        }
    }


    class CouponSubAdapter(val list: List<MyCouponSubInfo>) : BaseQuickAdapter<MyCouponSubInfo, BaseViewHolder>(R.layout.item_my_coupon_sub_list, list) {
        override fun convert(holder: BaseViewHolder, item: MyCouponSubInfo) {
            holder.setText(R.id.tv_content, item.title + " " + item.content)
        }

    }
}
