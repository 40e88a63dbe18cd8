package com.gardevik.homemodule.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import binding.DialogHouseDetailKeyLocationBinding
import com.bumptech.glide.Glide
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.homemodule.R
import app.density.DisplayUnits
import image.applyRoundOutline
import kotlin.math.roundToInt
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.util2.ScreenUtils

@StabilityInferred(parameters = 0)
class HouseDetailKeyLocationDialog(
    context: Context,
    private val keyLocation: String?,
    private val photoUrl: String?
) : Dialog(context, R.style.CustomWidthFullDialog) {
    lateinit var binding: DialogHouseDetailKeyLocationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogHouseDetailKeyLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //设置钥匙位置图片
        binding.ivPhoto.applyRoundOutline(DisplayUnits.dpToPx(4))
        // With no photo the view is hidden and nothing is loaded.
        binding.ivPhoto.visibility = if (photoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!photoUrl.isNullOrEmpty()) {
            Glide.with(context)
                .load(photoUrl)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // Posted so that ivPhoto has been measured and its width is not zero.
                        binding.ivPhoto.post {
                            val imageHeight = resource.intrinsicHeight
                            // Example: a 1000 px wide view and a 500x800 image give a scale of 2
                            // and a height of 1600. On a 2000 px screen the cap is 1340, so the
                            // image uses FIT_CENTER at 1340 px. Shorter images use CENTER_CROP at
                            // their scaled height.
                            val scale =
                                (binding.ivPhoto.width.toFloat() / resource.intrinsicWidth)
                            val currentHeight = (imageHeight * scale).roundToInt()
                            val maxHeight = (ScreenUtils.getScreenHeight(context) * 0.67).roundToInt()
                            val currentScaleType = if (currentHeight > maxHeight) {
                                ImageView.ScaleType.FIT_CENTER
                            } else {
                                ImageView.ScaleType.CENTER_CROP
                            }
                            val displayHeight = currentHeight.coerceAtMost(maxHeight)
                            binding.ivPhoto.scaleType = currentScaleType
                            val layoutParams = binding.ivPhoto.layoutParams
                            // Layout params are reassigned only when the height changes, which
                            // avoids an extra layout pass.
                            if (layoutParams.height != displayHeight) {
                                layoutParams.height = displayHeight
                                binding.ivPhoto.layoutParams = layoutParams
                            }
                            // The already-loaded drawable is set into the view only after the size
                            // and scale type are final.
                            Glide.with(context).load(resource).into(binding.ivPhoto)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                })
        }
        RichTextHelper.createFromText(context, "钥匙位置：$keyLocation")
            .appendText("钥匙位置：")
            .setForegroundColorRes(R.color.color_999999)
            .applyTo(binding.tvKeyLocation)
        // The text is built even when it is empty, but the view is hidden in that case, so "null"
        // is never shown.
        binding.tvKeyLocation.visibility = if (keyLocation.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
