package house.filter.view

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.MediumBoldTextView
import com.map.view.IconFontView
import com.gardevik.base.R

// Activity and Fragment receivers must implement ViewFinder.
val Activity.ll_sort get() = (this as ViewFinder).let { it.findView<LinearLayout>(it, R.id.ll_sort) }
/**
 * The ids here come from com.gardevik.base.R, not the module's own R, so the layout defining them
 * must be the one built with that package.
 */
val Fragment.ll_sort get() = (this as ViewFinder).let { it.findView<LinearLayout>(it, R.id.ll_sort) }
val ViewFinder.ll_sort: LinearLayout get() = findView(this, R.id.ll_sort)
val Activity.tv_house_filter_house_type get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tv_house_filter_house_type) }
val Fragment.tv_house_filter_house_type get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tv_house_filter_house_type) }
val ViewFinder.tv_house_filter_house_type: MediumBoldTextView get() = findView(this, R.id.tv_house_filter_house_type)
val Activity.tv_house_filter_location get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tv_house_filter_location) }
val Fragment.tv_house_filter_location get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tv_house_filter_location) }
val ViewFinder.tv_house_filter_location: MediumBoldTextView get() = findView(this, R.id.tv_house_filter_location)
/**
 * Every getter in this file re-runs findView on each read, so hold the result in a local across
 * repeated use.
 */
val Activity.tv_house_filter_more get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tv_house_filter_more) }
val Fragment.tv_house_filter_more get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tv_house_filter_more) }
val ViewFinder.tv_house_filter_more: MediumBoldTextView get() = findView(this, R.id.tv_house_filter_more)
val Activity.tv_house_filter_rent get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tv_house_filter_rent) }
val Fragment.tv_house_filter_rent get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tv_house_filter_rent) }
val ViewFinder.tv_house_filter_rent: MediumBoldTextView get() = findView(this, R.id.tv_house_filter_rent)
/**
 * Despite its tv_ prefix, this view is typed as IconFontView, so the layout must declare that
 * widget under this id.
 */
val Activity.tv_house_filter_sort get() = (this as ViewFinder).let { it.findView<IconFontView>(it, R.id.tv_house_filter_sort) }
val Fragment.tv_house_filter_sort get() = (this as ViewFinder).let { it.findView<IconFontView>(it, R.id.tv_house_filter_sort) }
val ViewFinder.tv_house_filter_sort: IconFontView get() = findView(this, R.id.tv_house_filter_sort)
/**
 * The house_filter_ containers are LinearLayout, while their tv_ and iv_ counterparts are the
 * labels and icons inside each filter entry.
 */
val Activity.house_filter_house_type get() = (this as ViewFinder).let { it.findView<LinearLayout>(it, R.id.house_filter_house_type) }
val Fragment.house_filter_house_type get() = (this as ViewFinder).let { it.findView<LinearLayout>(it, R.id.house_filter_house_type) }
val ViewFinder.house_filter_house_type: LinearLayout get() = findView(this, R.id.house_filter_house_type)
/**
 * The cast to ViewFinder throws ClassCastException for an Activity or Fragment that does not
 * implement it; the id lookup itself is left to findView.
 */
val Activity.house_filter_layout get() = (this as ViewFinder).let { it.findView<LinearLayout>(it, R.id.house_filter_layout) }
val Fragment.house_filter_layout get() = (this as ViewFinder).let { it.findView<LinearLayout>(it, R.id.house_filter_layout) }
val ViewFinder.house_filter_layout: LinearLayout get() = findView(this, R.id.house_filter_layout)
val Activity.house_filter_location get() = (this as ViewFinder).let { it.findView<LinearLayout>(it, R.id.house_filter_location) }
val Fragment.house_filter_location get() = (this as ViewFinder).let { it.findView<LinearLayout>(it, R.id.house_filter_location) }
val ViewFinder.house_filter_location: LinearLayout get() = findView(this, R.id.house_filter_location)
val Activity.house_filter_more get() = (this as ViewFinder).let { it.findView<LinearLayout>(it, R.id.house_filter_more) }
val Fragment.house_filter_more get() = (this as ViewFinder).let { it.findView<LinearLayout>(it, R.id.house_filter_more) }
val ViewFinder.house_filter_more: LinearLayout get() = findView(this, R.id.house_filter_more)
val Activity.house_filter_rent get() = (this as ViewFinder).let { it.findView<LinearLayout>(it, R.id.house_filter_rent) }
val Fragment.house_filter_rent get() = (this as ViewFinder).let { it.findView<LinearLayout>(it, R.id.house_filter_rent) }
val ViewFinder.house_filter_rent: LinearLayout get() = findView(this, R.id.house_filter_rent)
/**
 * The iv_ icons are typed as plain ImageView, so any ImageView subclass in the layout is read back
 * only as ImageView.
 */
val Activity.iv_house_filter_house_type get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.iv_house_filter_house_type) }
val Fragment.iv_house_filter_house_type get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.iv_house_filter_house_type) }
val ViewFinder.iv_house_filter_house_type: ImageView get() = findView(this, R.id.iv_house_filter_house_type)
val Activity.iv_house_filter_location get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.iv_house_filter_location) }
val Fragment.iv_house_filter_location get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.iv_house_filter_location) }
val ViewFinder.iv_house_filter_location: ImageView get() = findView(this, R.id.iv_house_filter_location)
val Activity.iv_house_filter_more get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.iv_house_filter_more) }
val Fragment.iv_house_filter_more get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.iv_house_filter_more) }
val ViewFinder.iv_house_filter_more: ImageView get() = findView(this, R.id.iv_house_filter_more)
/**
 * Each entry comes as three forms for Activity, Fragment and ViewFinder receivers; keep all three
 * in step when an id or type changes.
 */
val Activity.iv_house_filter_rent get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.iv_house_filter_rent) }
val Fragment.iv_house_filter_rent get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.iv_house_filter_rent) }
val ViewFinder.iv_house_filter_rent: ImageView get() = findView(this, R.id.iv_house_filter_rent)
