package com.elvalio.baseui.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class SoftKeyboardHelper(private val activity: Activity) :
    ViewTreeObserver.OnGlobalLayoutListener, LifecycleObserver {

    private val decorView: View = activity.window.decorView

    private val keyboardFrame = Rect()
    private val fullScreenFrame = Rect()
    private var screenHeight = activity.resources.displayMetrics.heightPixels

    private lateinit var keyboardListenerPopup: PopupWindow
    private lateinit var fullScreenPopup: PopupWindow

    /**
     * record keyboard is already show or not to calculate keyboard height.
     */
    private var keyboardVisible = false

    /**
     * keyboard shown last time height.
     */
    private var keyboardHeight = 0

    /**
     * listener for observe keyboard changed.
     */
    var listener: KeyboardListener? = null

    init {
        decorView.post { showPopups(this) }
        // Without a ComponentActivity nothing calls release, so the caller must call it.
        if (activity is ComponentActivity) {
            activity.lifecycle.addObserver(this)
        }
    }

    companion object {
        /**
         * Both probes are shown from a posted task because a popup needs the decor view attached
         * to a window; only the resizing probe gets the layout listener.
         */
        private fun showPopups(helper: SoftKeyboardHelper) {
            val window = InputProbePopup(helper.activity)
            window.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            window.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            window.contentView.viewTreeObserver.addOnGlobalLayoutListener(helper)
            window.showAtLocation(helper.decorView, Gravity.NO_GRAVITY, 0, 0)
            helper.keyboardListenerPopup = window

            val window1 = InputProbePopup(helper.activity)
            window1.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
            window1.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            window1.showAtLocation(helper.decorView, Gravity.NO_GRAVITY, 0, 0)
            helper.fullScreenPopup = window1
        }
    }

    override fun onGlobalLayout() {
        // Either popup may not exist yet if layout runs before the posted task, and lateinit would
        // throw on access.
        val contentView = keyboardListenerPopup.contentView ?: return
        val contentView1 = fullScreenPopup.contentView ?: return

        val lastDisplayFrameHeight = keyboardFrame.bottom
        val lastDisplayFrameHeight1 = fullScreenFrame.bottom
        contentView.getWindowVisibleDisplayFrame(keyboardFrame)
        contentView1.getWindowVisibleDisplayFrame(fullScreenFrame)

        // Skip until both frames have been measured once.
        if (lastDisplayFrameHeight == 0 || lastDisplayFrameHeight1 == 0) {
            return
        }

        // Height of the strip the keyboard covers: the ADJUST_NOTHING probe keeps the full height,
        // the ADJUST_RESIZE probe shrinks above the keyboard, e.g. 2340 - 1440 = 900.
        val currentHeight = fullScreenFrame.bottom - keyboardFrame.bottom

        if (keyboardVisible) {
            // Keyboard already shown. waiting for dismiss.
            if (currentHeight == 0) {
                listener?.onKeyboardHidden(keyboardHeight)
                keyboardVisible = false
            } else {
                listener?.onKeyboardHeightChanged(currentHeight)
                keyboardHeight = currentHeight
            }
        } else {
            // Ignore small changes that are not a keyboard being shown.
            if (Math.abs(currentHeight) > screenHeight / 4) {
                listener?.onKeyboardShown(currentHeight)
                keyboardHeight = currentHeight
                keyboardVisible = true
            }
        }
    }

    /**
     * remove the layout listener when the activity is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        // The listener is removed and both popups are dismissed.
        keyboardListenerPopup.contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        keyboardListenerPopup.dismiss()
        fullScreenPopup.dismiss()
    }

    /**
     * Transparent zero-width popup used to measure the visible window frame.
     */
    class InputProbePopup(context: Context) : PopupWindow(context) {
        init {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            width = 0
            height = ViewGroup.LayoutParams.MATCH_PARENT
            contentView = View(context)
        }
    }

    interface KeyboardListener {
        fun onKeyboardHeightChanged(height: Int) {}
        fun onKeyboardShown(height: Int)
        fun onKeyboardHidden(height: Int)
    }
}
