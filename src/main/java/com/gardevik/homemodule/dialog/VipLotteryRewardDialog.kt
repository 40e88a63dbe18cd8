package com.gardevik.homemodule.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import app.view.host.ViewLookup
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.VipLotteryPopContentBean
import com.gardevik.homemodule.widget.VipRewardAnimView
import app.view.host.ViewFinder
import app.view.host.CachedViewLookup
import app.ui.util.TextSpans
import app.util2.ImageLoader

@StabilityInferred(parameters = 0)
class VipLotteryRewardDialog : DialogFragment(), ViewLookup {

    companion object {
        /**
         * The bean is passed through the arguments bundle under "content", so it is restored with
         * the fragment; onCreateDialog reads it back under the same key.
         */
        fun newInstance(content: VipLotteryPopContentBean): VipLotteryRewardDialog {
            val fragment = VipLotteryRewardDialog()
            val bundle = Bundle()
            bundle.putParcelable("content", content)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var priceImage: ImageView? = null
    private var closeImage: ImageView? = null
    private var goButton: TextView? = null
    private var invalidTimeView: TextView? = null
    private var rewardAnimView: VipRewardAnimView? = null

    private var popContent: VipLotteryPopContentBean? = null

    private var clickListener: ClickListener? = null

    private var viewFinder = CachedViewLookup()

    interface ClickListener {
        fun onClick()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onGoClicked(view: View) {
        clickListener?.onClick()
    }

    private fun playRewardAnim() {
        rewardAnimView?.startAnimation()
    }

    // Scales the view up and back on both axes; repeats forever unless a count is given.
    private fun pulseView(view: View, scale: Float, repeatCount: Int = ValueAnimator.INFINITE) {
        val animSet = AnimatorSet()
        val animX = ObjectAnimator.ofFloat(view, "scaleX", 1f, scale, 1f).apply {
            // Both branches pass the same value, so the given count is used as is; 2 means the
            // pulse plays three times in all.
            setRepeatCount(if (repeatCount != ValueAnimator.INFINITE) repeatCount else ValueAnimator.INFINITE)
        }
        val animY = ObjectAnimator.ofFloat(view, "scaleY", 1f, scale, 1f).apply {
            setRepeatCount(if (repeatCount != ValueAnimator.INFINITE) repeatCount else ValueAnimator.INFINITE)
        }
        animSet.play(animX).with(animY)
        // One second covers one full 1 → scale → 1 cycle per repeat, on both axes together.
        animSet.duration = 1000
        animSet.start()
    }

    private fun initView() {
        popContent?.let {
            it.title?.let { str ->
                titleView?.text = str
            }
            it.content?.let { str ->
                if (it.content_highlight != null) {
                    // The highlight is styled only when it splits the text into exactly two parts,
                    // i.e. it appears once; "abc" split by "b" gives ["a", "c"]. Zero or several
                    // matches fall back to plain text.
                    val contents = str.split(it.content_highlight!!)
                    if (contents.size == 2) {
                        TextSpans.SpanBuilder()
                            .withTextView(descView!!)
                            .append(contents[0], R.style.FontDarkGray)
                            .append(it.content_highlight!!, R.style.FontRed)
                            .append(contents[1], R.style.FontDarkGray)
                            .applySpans()
                    } else {
                        descView?.text = str
                    }
                } else {
                    descView?.text = str
                }
            }
            it.invalid_content?.let { str ->
                if (it.invalid_content_highlight != null) {
                    // Same rule as the description: a single occurrence of the highlight is
                    // styled, anything else shows the plain text.
                    val contents = str.split(it.invalid_content_highlight!!)
                    if (contents.size == 2) {
                        TextSpans.SpanBuilder()
                            .withTextView(invalidTimeView!!)
                            .append(contents[0], R.style.FontDarkGray)
                            .append(it.invalid_content_highlight!!, R.style.FontRed)
                            .append(contents[1], R.style.FontDarkGray)
                            .applySpans()
                    } else {
                        invalidTimeView?.text = str
                    }
                } else {
                    invalidTimeView?.text = str
                }
            }
            it.btn_content?.let { str ->
                goButton?.let { btn ->
                    btn.text = str
                }
            }
            it.image_url?.let { str ->
                popContent?.let { content ->
                    ImageLoader.loadUrl(requireActivity(), str, priceImage!!)
                }
            }
        }

        // The button keeps pulsing for as long as the dialog shows, while the title pulses only
        // briefly.
        pulseView(goButton!!, 1.08f)

        pulseView(titleView!!, 1.1f, 2)

        // Listeners are set after the text and animations, and rely on findViewById having found
        // both views; a layout without them fails here.
        this.closeImage!!.setOnClickListener { v: View -> this.onCloseClicked(v) }
        this.goButton!!.setOnClickListener { v: View -> this.onGoClicked(v) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity())
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_vip_lottery_reward)

        arguments?.let {
            // The cast fails if arguments exist without a "content" entry, so the dialog should be
            // built through newInstance.
            popContent = it.getParcelable<Parcelable>("content") as VipLotteryPopContentBean
        }

        titleView = dialog.findViewById(R.id.tvTitle)
        descView = dialog.findViewById(R.id.tvDesc)
        priceImage = dialog.findViewById<ImageView>(R.id.ivPrice)
        closeImage = dialog.findViewById<ImageView>(R.id.ivDel)
        goButton = dialog.findViewById<TextView>(R.id.tvGo)
        invalidTimeView = dialog.findViewById(R.id.tvInvalidTime)
        rewardAnimView = dialog.findViewById(R.id.rewardAnimView)

        // The reward animation starts 300 ms after the dialog is built, giving the window time to
        // appear first.
        rewardAnimView?.postDelayed({
            playRewardAnim()
        }, 300)
        // Once the animation ends the view is removed from layout so it no longer covers the
        // content.
        rewardAnimView?.setOnAnimEndListener {
            rewardAnimView?.setVisibility(View.GONE)
        }
        initView()
        return dialog
    }

    fun setClickListener(clickListener: VipLotteryRewardDialog.ClickListener?) {
        this.clickListener = clickListener
    }

    override fun <T : View?> findView(owner: ViewFinder, id: Int): T? {
        return this.viewFinder.findView(owner, id)
    }
}
