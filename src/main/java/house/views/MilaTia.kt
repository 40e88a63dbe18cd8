package house.views

import android.view.View
import android.widget.ImageView
import com.gardevik.base.widget.SWImageView
import com.gardevik.homemodule.R

/**
 * Returns null when the inflated item has no iv_house_image.
 */
fun View.findIvHouseImage(): SWImageView? = findViewById(R.id.iv_house_image)

fun View.findIvStatusTag(): ImageView? = findViewById(R.id.iv_status_tag)
