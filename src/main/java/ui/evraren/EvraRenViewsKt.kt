package ui.evraren

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * The area, metro, more and rent containers pair with same-named ImageView and MediumBoldTextView
 * ids below; sort has only an icon and ll_sort container.
 */
fun View.findEvraRenArea() = findViewById<LinearLayout>(R.id.house_filter_area)

fun View.findEvraRenLayout() = findViewById<LinearLayout>(R.id.house_filter_layout)

fun View.findEvraRenMetro() = findViewById<LinearLayout>(R.id.house_filter_metro)

fun View.findEvraRenMore() = findViewById<LinearLayout>(R.id.house_filter_more)

fun View.findEvraRenRent() = findViewById<LinearLayout>(R.id.house_filter_rent)

fun View.findIvEvraRenArea() = findViewById<ImageView>(R.id.iv_house_filter_area)

fun View.findIvEvraRenMetro() = findViewById<ImageView>(R.id.iv_house_filter_metro)

fun View.findIvEvraRenMore() = findViewById<ImageView>(R.id.iv_house_filter_more)

fun View.findIvEvraRenRent() = findViewById<ImageView>(R.id.iv_house_filter_rent)

fun View.findIvEvraRenSort() = findViewById<ImageView>(R.id.iv_house_filter_sort)

/**
 * ll_sort breaks the house_filter_ naming, so renaming ids in bulk would miss it.
 */
fun View.findLlSort() = findViewById<LinearLayout>(R.id.ll_sort)

/**
 * Cast to MediumBoldTextView is unchecked; declaring another text view type in the layout fails
 * with ClassCastException at runtime.
 */
fun View.findTvEvraRenArea() = findViewById<MediumBoldTextView>(R.id.tv_house_filter_area)

fun View.findTvEvraRenMetro() = findViewById<MediumBoldTextView>(R.id.tv_house_filter_metro)

fun View.findTvEvraRenMore() = findViewById<MediumBoldTextView>(R.id.tv_house_filter_more)

fun View.findTvEvraRenRent() = findViewById<MediumBoldTextView>(R.id.tv_house_filter_rent)
