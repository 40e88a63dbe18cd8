package com.gardevik.homemodule.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.home.api.HomeApiService
import app.view.host.CachedViewLookup
import app.view.host.ViewLookup
import com.gardevik.homemodule.R
import com.gardevik.homemodule.widget.VipRewardAnimView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.api.ApiConfig

/**
 * Lottery popup that pulses its hand and switch images, starts the reward animation and requests
 * the monthly notice on creation.
 */
class VipLotteryDialog : DialogFragment(), ViewLookup by CachedViewLookup() {

    var rewardAnimView: VipRewardAnimView ?= null

    var clickListener: LotteryClickListener?= null

    var dismissListener: DialogInterface.OnDismissListener? = null

    interface LotteryClickListener {
        fun onClick()
    }

    /**
     * Scales 1 to 1.2 and back every second, repeating forever; the set is not kept, so nothing
     * here stops it.
     */
    fun pulseView(view: View) {
        val animScaleSet = AnimatorSet()
        val valueAnimX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f)
        val valueAnimY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f)
        valueAnimX.repeatCount = ObjectAnimator.INFINITE
        valueAnimY.repeatCount = ObjectAnimator.INFINITE
        animScaleSet.duration = 1000
        animScaleSet.play(valueAnimX).with(valueAnimY)
        animScaleSet.start()
    }

    fun fetchLottery() {
        val request = ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getVipMonthPopupNotice()

        request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LotteryResultSubscriber(context))

    }

    fun initView() {
        // These views are set in onCreateDialog just before this call, so calling it earlier
        // throws.
        pulseView(handImage!!)
        pulseView(switch1View!!)
        pulseView(switch2View!!)
        pulseView(switch3View!!)
        closeButton!!.setOnClickListener {
            dismiss()
        }
        redPackLayout!!.setOnClickListener {
            clickListener?.onClick()
        }
        fetchLottery()
    }

    var closeButton: ImageView? = null
    var handImage: ImageView? = null
    var redPackLayout: LinearLayout? = null
    var switch1View: ImageView? = null
    var switch2View: ImageView? = null
    var switch3View: ImageView? = null

    override fun show(manager: FragmentManager, tag: String?) {

        try {
            // Set DialogFragment's private show-state flags as show() would, then add this fragment directly
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed").apply { isAccessible = true }
            dismissed.set(this, false)

            val shownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe").apply { isAccessible = true }
            shownByMe.set(this, true)

            // Transaction commit allows state loss, so showing after state is saved does not
            // throw; any failure is only logged.
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity())
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_vip_lottery)
        closeButton = dialog.findViewById(R.id.ivDel)
        handImage = dialog.findViewById(R.id.ivHand)
        redPackLayout = dialog.findViewById(R.id.llRedPack)
        switch1View = dialog.findViewById(R.id.ivSwitch1)
        switch2View = dialog.findViewById(R.id.ivSwitch2)
        switch3View = dialog.findViewById(R.id.ivSwitch3)
        rewardAnimView = dialog.findViewById(R.id.rewardAnimView)
        // Posting delays the animation until the view is attached and measured.
        rewardAnimView?.run {
            post {
                rewardAnimView?.startAnimation()
            }
        }
        initView()
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

}
