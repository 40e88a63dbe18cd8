package app.user.views2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.base.widget.BltToolbar
import com.gardevik.user.R

/**
 * 获取TabLayout
 */
fun View.findTabLayout(): BltTabLayout? {
    // This returns null when neither the receiver nor any descendant has this id.
    return findViewById(R.id.tabLayout)
}

/**
 * 获取Toolbar
 */
fun View.findToolbar(): BltToolbar? {
    return findViewById(R.id.tool_bar)
}

/**
 * 获取ViewPager
 */
fun View.findViewPager(): ViewPager2? {
    return findViewById(R.id.viewPager)
}
