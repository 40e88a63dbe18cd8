package app.views.tab

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.tourists.R

/**
 * Id resolves against this module's R class; both lookups return null outside the tab layout.
 */
fun View.findTabLayout(): BltTabLayout? = findViewById(R.id.tab_layout)
fun View.findViewPager2(): ViewPager2? = findViewById(R.id.view_pager2)
