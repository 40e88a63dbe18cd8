package app.home.views3

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.view.RoundedImageView

/**
 * Returns null when the receiver was not inflated from the house list layout.
 */
fun View.findClRoot(): ConstraintLayout? = findViewById(R.id.cl_root)

fun View.findIvHousePhoto(): RoundedImageView? = findViewById(R.id.iv_house_photo)

fun View.findIvPlayVideo(): ImageView? = findViewById(R.id.iv_play_video)

/**
 * Typed as BLTextView so the tag background can be styled in code.
 */
fun View.findTvTag(): BLTextView? = findViewById(R.id.tv_tag)
