package com.gardevik.homemodule

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import kotlin.math.roundToInt

/**
 * Glide target that receives the downloaded file, resizes the view's height to the image's aspect
 * ratio, then loads the file into it.
 */
class ImageHeightAdjustTarget(
    private val imageView: ImageView,
    private val adapter: HomeFragment.CenterBannerAdapter
) : CustomTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        // Decode only the bounds to size the view to the image's aspect ratio
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        try {
            BitmapFactory.decodeFile(resource.absolutePath, options)
            val width = imageView.width.toFloat()
            // Scales the source height by the view width, e.g. a 1080x540 image in a 360px-wide
            // view gives 180px.
            val height = width / options.outWidth * options.outHeight
            // Only assigns the height when it differs.
            if (imageView.layoutParams.height != height.roundToInt()) {
                imageView.layoutParams.height = height.roundToInt()
            }
            HomeFragment.CenterBannerAdapter.getGlideRequest(this.adapter)
                .load(resource)
                .into(imageView)
        } catch (e: Throwable) {
            // Any failure while decoding or loading is printed and otherwise swallowed, leaving
            // the view at its previous height.
            e.printStackTrace()
        }
    }
    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
