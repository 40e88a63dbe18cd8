package com.gardevik.homemodule.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util2.AppPrefs
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.homemodule.R

/**
 * 4-second countdown with 1-second ticks. The confirm button stays gray and unclickable until it
 * finishes, then turns red and dismisses the dialog.
 */
class ShareDialogCountdown(private val textView: TextView, private val activity: HouseDetailActivity, private val dialog: Dialog) :
    CountDownTimer(4000L, 1000L) {

        companion object {
            @SensorsDataInstrumented
            fun onShareDialogDismiss(dialog: Dialog, view: View) {
                dialog.dismiss()
                // Records that the share dialog was acknowledged. The flag is only set through
                // this button, so closing the dialog any other way does not record it.
                AppPrefs.putBoolean("show_share_house_dialog", true)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so the first tick near 4000 ms shows "3S" or "4S" depending
        // on timer drift.
        textView.text = "我知道了 ${millisUntilFinished / 1000}S"
        val shape = GradientDrawable().apply {
            setColor(ContextCompat.getColor(activity, R.color.color_999999))
            cornerRadius = 4f
        }
        textView.background = shape
    }

    override fun onFinish() {
        textView.text = "我知道了"
        val shape = GradientDrawable().apply {
            setColor(ContextCompat.getColor(activity, R.color.color_f7323f))
            cornerRadius = 4f
        }
        textView.background = shape
        // The click listener is attached only here, so taps before the countdown finishes have no
        // dismiss action.
        textView.isClickable = true
        textView.isFocusable = true
        textView.setOnClickListener {
            onShareDialogDismiss(dialog, it)
        }
    }
}
