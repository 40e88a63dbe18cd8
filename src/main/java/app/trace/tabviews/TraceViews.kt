package app.trace.tabviews

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.gardevik.base.widget.BltTabLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.trace.R

/**
 * Typed MediumBoldTextView although named toolbar; the layout must match this type.
 */
fun View.findToolBar(): MediumBoldTextView? = findViewById(R.id.tool_bar)

fun View.findTabLayout(): BltTabLayout? = findViewById(R.id.tabLayout)

fun View.findVpTrace(): ViewPager2? = findViewById(R.id.vp_trace)
