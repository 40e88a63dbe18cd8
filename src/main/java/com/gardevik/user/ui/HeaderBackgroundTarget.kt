package com.gardevik.user.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardevik.user.R
import kotlinx.android.synthetic.main.activity_vip.*
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import app.util2.RippleDrawables

class HeaderBackgroundTarget(
    private val activity: VipActivity
) : SimpleTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val ivHeaderBg = activity.ivHeaderBg

        val layoutParams = ivHeaderBg.layoutParams as ConstraintLayout.LayoutParams

        // 按图片宽高比设置背景高度
        layoutParams.dimensionRatio = "H,"+resource.width+":"+resource.height
        ivHeaderBg.layoutParams = layoutParams
        ivHeaderBg.setImageBitmap(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val drawable: Drawable =
            RippleDrawables.loadDrawable(activity, R.mipmap.ic_vip_head_bg)
        val imgWidth = drawable.getIntrinsicWidth().toFloat()
        val imgHeight = drawable.getIntrinsicHeight().toFloat()


        val ivHeaderBgP: ImageView = activity.ivHeaderBg
        val layoutParams =ivHeaderBgP.getLayoutParams()
        val w: Int = ivHeaderBgP.getWidth()
        // The height is scaled from the fallback drawable's own ratio; if the view is not laid out
        // yet, getWidth is 0 and the height becomes 0.
        val h = (w * (imgHeight / imgWidth)).toInt()
        layoutParams.height = h
        ivHeaderBgP.setImageDrawable(drawable)
    }

}
