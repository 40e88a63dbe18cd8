package viewbind.hire.city

import android.view.View
import com.gardevik.base.widget.BltTextView
import com.gardevik.hire.R

/**
 * The id comes from the hire module's R class, so a view inflated from another module's layout
 * returns null.
 */
@JvmName("findTvCityName")
fun View.tvCityName(): BltTextView? {
    return findViewById(R.id.tv_city_name)
}
