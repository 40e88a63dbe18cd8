package vb0

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.banner.Banner
import com.gardevik.homemodule.R

/**
 * Each lookup returns null when the id is missing from this view's hierarchy.
 */
fun View.findLlTextContainer(): LinearLayout? = findViewById(R.id.llTextContainer)

fun View.findTvTitle(): TextView? = findViewById(R.id.tvTitle)

fun View.findTvTitleCircle(): TextView? = findViewById(R.id.tvTitleCircle)

fun View.findTvTips(): TextView? = findViewById(R.id.tvTips)

fun View.findTvTipsDownload(): TextView? = findViewById(R.id.tvTipsDownload)

fun View.findTvDownload(): BltTextView? = findViewById(R.id.tvDownload)

fun View.findViewSpace(): View? = findViewById(R.id.viewSpace)

/**
 * The layout id is sv, not scrollView.
 */
fun View.findScrollView(): ScrollView? = findViewById(R.id.sv)

/**
 * The id here is toolBar, so it differs from toolbar.
 */
fun View.findToolBar(): BltToolbar? = findViewById(R.id.toolBar)

fun View.findBanner(): Banner? = findViewById(R.id.banner)
