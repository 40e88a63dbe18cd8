package app.category

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * Despite the ll prefix this view is cast to RelativeLayout, which must match the layout's
 * declared class.
 */
val Activity.llType: RelativeLayout
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.ll_type) as RelativeLayout

val Fragment.llType: RelativeLayout
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.ll_type) as RelativeLayout

val ViewFinder.llType: RelativeLayout
    get() = findViewByIdCached(this, R.id.ll_type) as RelativeLayout

val Activity.tvCategoryType: TextView
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.tv_category_type) as TextView

val Fragment.tvCategoryType: TextView
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.tv_category_type) as TextView

val ViewFinder.tvCategoryType: TextView
    get() = findViewByIdCached(this, R.id.tv_category_type) as TextView

/**
 * BltTextView is a different class from BLTextView; the cast must name the layout's one.
 */
val Activity.tvIndicator: BltTextView
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.tv_indicator) as BltTextView

val Fragment.tvIndicator: BltTextView
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.tv_indicator) as BltTextView

val ViewFinder.tvIndicator: BltTextView
    get() = findViewByIdCached(this, R.id.tv_indicator) as BltTextView
