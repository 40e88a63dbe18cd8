package home.categoryviews

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 *  @className: CategoryViewsKt
 */

fun View.getLlType() = findViewById<RelativeLayout>(R.id.ll_type)

/**
 * The id must exist in the inflated layout; otherwise the result is null, not an exception.
 */
fun View.getTvCategoryType() = findViewById<TextView>(R.id.tv_category_type)

fun View.getTvIndicator() = findViewById<BltTextView>(R.id.tv_indicator)
