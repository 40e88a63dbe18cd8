package ui.houselist

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

/**
 * Each getter runs findViewById on every access and returns the first match in this view's
 * subtree, or null when no view carries the id; cache the result in loops or binders.
 */
val View.cl_container get() = findViewById<ConstraintLayout>(R.id.cl_container)
/**
 * The type argument is only a cast; an id bound to another widget class fails with
 * ClassCastException at access, not at compile time.
 */
val View.iv_house_image get() = findViewById<com.elvalio.baseui.widget.RoundedImageView>(R.id.iv_house_image)
val View.iv_vedio get() = findViewById<ImageView>(R.id.iv_vedio)
val View.tv_house_price get() = findViewById<TextView>(R.id.tv_house_price)
val View.tv_title get() = findViewById<TextView>(R.id.tv_title)
val View.tv_second_title get() = findViewById<TextView>(R.id.tv_second_title)
val View.ll_house_labels get() = findViewById<com.gardevik.base.widget.LabelsRow>(R.id.ll_house_labels)
val View.iv_brand_label get() = findViewById<ImageView>(R.id.iv_brand_label)
val View.tv_exclusive_house get() = findViewById<TextView>(R.id.tv_exclusive_house)
val View.tv_commute_time_tips get() = findViewById<TextView>(R.id.tv_commute_time_tips)
val View.tv_publish_time get() = findViewById<TextView>(R.id.tv_publish_time)
val View.tv_provider get() = findViewById<TextView>(R.id.tv_provider)
val View.blt_tv_commute_label get() = findViewById<com.gardevik.base.widget.BltTextView>(R.id.blt_tv_commute_label)
val View.tv_desc get() = findViewById<TextView>(R.id.tv_desc)
val View.llHead get() = findViewById<ConstraintLayout>(R.id.llHead)
val View.tvPerMoney get() = findViewById<TextView>(R.id.tvPerMoney)
val View.ll_title get() = findViewById<LinearLayout>(R.id.ll_title)
val View.tv_subway_desc get() = findViewById<TextView>(R.id.tv_subway_desc)
/**
 * Ids come from com.gardevik.tourists.R, so this file only resolves views inflated from that module's
 * layouts.
 */
val View.tvCommission get() = findViewById<BltTextView>(R.id.tvCommission)
val View.tv_sublet_label get() = findViewById<BltTextView>(R.id.tv_sublet_label)
