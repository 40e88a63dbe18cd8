package com.gardevik.tourists.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.tourists.api.TouristsService
import app.util2.awaitCommonResp
import app.view.host.CachedViewLookup
import app.view.host.ViewLookup
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.R
import kotlinx.coroutines.launch
import network.api.ApiConfig.getApiRetrofit

@StabilityInferred(parameters = 0)
class CouponLotteryDialog : DialogFragment(), ViewLookup by CachedViewLookup() {

    private var startBtn: ImageView? = null
    private var lotteryText: TextView? = null
    private var listener: PrizeListener? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity())
        // A zero color makes the window background fully transparent.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.setContentView(R.layout.dialog_coupon_lottery)
        startBtn = dialog.findViewById(R.id.iv_start)
        lotteryText = dialog.findViewById(R.id.tv_lottery)
        // iv must be assigned before the start button can be tapped, since the click handler
        // force-unwraps it.
        iv = dialog.findViewById(R.id.iv)
        // Saved state takes priority over arguments; with neither, the text is empty.
        val data = savedInstanceState?.getString("data") ?: (arguments?.getString("data") ?: "")
        bindLotteryText(data)
        return dialog
    }

    private fun bindLotteryText(text: String) {
        lotteryText?.text = text
        startBtn?.setOnClickListener {
            startBtn?.isEnabled = false
            // Tied to the fragment lifecycle, so the request and spin stop if the dialog is
            // destroyed mid-call.
            lifecycleScope.launch {
                val re = iv!!
                // Spinning continues for the whole network request, however long it takes.
                val rotationAnimator = startRotation(re)
                val res = try {
                    getApiRetrofit().create(TouristsService::class.java).demandPushBuyDiscountLottery().awaitCommonResp()
                } finally {
                    // Cancelled before checking the result, so the icon stops on both success and
                    // error.
                    rotationAnimator.cancel()
                    startBtn?.isEnabled = true
                }
                // Any non-zero code is a failure; the dialog stays open so the user can try again.
                if (res.code != 0) {
                    ToastUtil.showNormal(res.msg)
                    return@launch
                }
                // A missing result or amount reports an empty string rather than skipping the
                // listener.
                listener?.onPrizeWon(res.result?.amount ?: "")
                dismiss()
            }
        }
    }

    fun startRotation(view: View): Animator {
        // One full turn per 1000 ms, repeating until cancelled.
        val rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        rotationAnimator.duration = 1000
        rotationAnimator.repeatCount = ValueAnimator.INFINITE
        rotationAnimator.start()
        return rotationAnimator
    }

    fun setListener(listener: PrizeListener?) {
        this.listener = listener
    }

    interface PrizeListener {
        fun onPrizeWon(price: String)
    }

    private var iv: ImageView? = null


   /**
    * Sets the same private flags the standard show() would, then adds and commits the fragment
    * itself.
    */
   override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Set DialogFragment's internal show flags before adding the fragment directly
            run {
                var mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
                mDismissed.isAccessible = true
                mDismissed[this] = false
            }
            run {
                var mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
                mShownByMe.isAccessible = true
                mShownByMe[this] = true
            }
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: java.lang.Exception) {
            // Failures are only printed; the dialog then is not shown.
            e.printStackTrace()
        }
    }
}
