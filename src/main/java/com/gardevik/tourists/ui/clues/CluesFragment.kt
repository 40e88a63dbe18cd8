/*
 * Hosts the grab hall as Compose content driven by CluesViewModel. The LiveData filterState and
 * sellList are observed as state, other view-model fields are read directly, and every user action
 * comes back through onIntent. onIntent handles the intents that need fragment-level things:
 * dialogs, activities, routing and the recharge input. All other intents go to the view model's
 * handleIntent. An observer on connectMobile opens the dialer. The coupon dialog is drawn whenever
 * composition finds beforeGrabPush set, and both dismissing and confirming set it back to null.
 */
package com.gardevik.tourists.ui.clues

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.clues.compose.ActivitySubmitBinding
import app.navigation.AppRoutes
import app.navigation.Router
import app.ui.LocalComposeView
import app.util2.CityUtils
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.dialog.AutoGrabAssistantQRCodeDialog
import com.gardevik.tourists.entity.AutoGrabQRData
import com.gardevik.tourists.ui.clues.balance.BalanceActivity
import loadmore.widget.LoadStatus

/**
 * 客源页第 1 页：抢单大厅。[Content] 由 [CluesViewModel] 驱动，大厅的意图在 [onIntent] 里处理。
 */
class CluesFragment : Fragment() {

    /**
     * Scoped to this fragment, so the hall's state lives as long as the fragment does, not the
     * activity.
     */
    val viewModel: CluesViewModel by viewModels()
    private val binding = ActivitySubmitBinding(null, true)
    /**
     * lazy so requireActivity runs only on the first expand. The one dialog is reused, so its
     * ticked areas carry over between openings.
     */
    private val areaSelectorDialog by lazy {
        AreaSelectorDialog(requireActivity(), CityUtils.getCurrentCityId()).apply {
            setOnResultListener { areas, result -> viewModel.updateAreas(areas, result) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 客服电话取到后拨号
        viewModel.connectMobile.observe(viewLifecycleOwner) {
            // For a value of 4001234567 this opens the dialer with "tel:4001234567". ACTION_DIAL
            // only fills in the number and needs no call permission.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")))
        }
        return ComposeView(requireContext()).apply {
            setContent {
                // Gives the content in this tree access to the hosting ComposeView through
                // LocalComposeView.
                CompositionLocalProvider(LocalComposeView provides this) {
                    val loadStatus by viewModel.filterState.observeAsState(LoadStatus())
                    val items by viewModel.sellList.observeAsState(emptyList())
                    Content(
                        binding, loadStatus, viewModel.selectedAreas, viewModel.filterParams, viewModel.sellListResp,
                        items, viewModel.autoGrabQR ?: AutoGrabQRData("", ""), ::onIntent
                    )
                    // 授权通过后的确认购买弹窗；cityName 存的是购买类型
                    viewModel.beforeGrabPush?.let { resp ->
                        Dialog(onDismissRequest = { viewModel.beforeGrabPush = null }) {
                            // The confirm callback clears the pending push first, then buys with
                            // the chosen type and coupon.
                            DiscountDialog(resp.title ?: "", resp.content ?: "", viewModel.pushId, viewModel.cityName, resp) { buyType, couponId ->
                                viewModel.beforeGrabPush = null
                                viewModel.buyWithCoupon(buyType, couponId)
                            }
                        }
                    }
                }
            }
        }
    }

    fun onIntent(intent: ClueIntent) {
        when (intent) {
            // Opens the shared area dialog, whose result goes to updateAreas.
            ClueIntent.ExpandIntent -> areaSelectorDialog.show()
            ClueIntent.BalanceDetailIntent -> startActivity(Intent(requireContext(), BalanceActivity::class.java))
            ClueIntent.ShowRulesIntent -> Router.open(requireActivity(), AppRoutes.myCouponAndTaskPage)
            ClueIntent.AutoGrabIntent -> {
                // Without QR data the tap does nothing.
                val qr = viewModel.autoGrabQR ?: return
                AutoGrabAssistantQRCodeDialog().apply {
                    arguments = Bundle().apply {
                        putString("qrCode", qr.qr_code)
                        putString("status", qr.order_taking_config_status)
                    }
                }.show(childFragmentManager, "autoGrabAssistant")
            }
            // Recharge is handled here because it needs this fragment's childFragmentManager for
            // the input dialog.
            ClueIntent.RechargeIntent -> showRecharge()
            is ClueIntent.PageChangeIntent -> viewModel.dialogHolder = intent.pagerState
            else -> viewModel.handleIntent(intent)
        }
    }

    // 充值：输入金额后建充值账单并去支付页
    private fun showRecharge() {
        val dialog = BltInputDialog()
        dialog.setTitleText("充值")
        dialog.setHintText("请输入您要充值的金额")
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER)
        dialog.setSelectListener { _, index ->
            if (index == BltInputDialog.ACTION_CONFIRM) {
                // "50" gives 50; an empty, decimal or non-numeric input gives null and is rejected
                // like anything below 10, such as "9".
                val amount = dialog.getInputText()?.toString()?.trim()?.toIntOrNull()
                if (amount == null || amount < 10) {
                    ToastUtil.showNormal("充值金额不得低于10元")
                    // Returning early skips dismissSafely, so the dialog stays open for the user
                    // to correct the amount.
                    return@setSelectListener
                }
                // The fragment is passed along with the amount to payHouseShareBill.
                viewModel.payHouseShareBill(this, amount)
            }
            // Cancel and a valid confirm both close the dialog.
            dialog.dismissSafely()
        }
        dialog.showDialog(childFragmentManager)
    }
}
