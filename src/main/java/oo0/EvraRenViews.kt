package oo0

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import app.view.host.ViewFinder

/**
 * Each filter element comes in three forms: Activity and Fragment versions cast the receiver to
 * ViewFinder and throw ClassCastException if it does not implement it, while the ViewFinder
 * version calls findView directly. All three pass the host itself as the first argument.
 */
fun Activity.findEvraRenArea(): LinearLayout = (this as ViewFinder).let { it.findView(it, R.id.house_filter_area) }
fun Fragment.findEvraRenArea(): LinearLayout = (this as ViewFinder).let { it.findView(it, R.id.house_filter_area) }
fun ViewFinder.findEvraRenArea(): LinearLayout = this.findView(this, R.id.house_filter_area)
/**
 * Ids here come from the home module's R class, so these lookups only resolve views declared in
 * layouts of that module.
 */
fun Activity.findEvraRenLayout(): LinearLayout = (this as ViewFinder).let { it.findView(it, R.id.house_filter_layout) }
fun Fragment.findEvraRenLayout(): LinearLayout = (this as ViewFinder).let { it.findView(it, R.id.house_filter_layout) }
fun ViewFinder.findEvraRenLayout(): LinearLayout = this.findView(this, R.id.house_filter_layout)
fun Activity.findEvraRenMetro(): LinearLayout = (this as ViewFinder).let { it.findView(it, R.id.house_filter_metro) }
fun Fragment.findEvraRenMetro(): LinearLayout = (this as ViewFinder).let { it.findView(it, R.id.house_filter_metro) }
fun ViewFinder.findEvraRenMetro(): LinearLayout = this.findView(this, R.id.house_filter_metro)
fun Activity.findEvraRenMore(): LinearLayout = (this as ViewFinder).let { it.findView(it, R.id.house_filter_more) }
fun Fragment.findEvraRenMore(): LinearLayout = (this as ViewFinder).let { it.findView(it, R.id.house_filter_more) }
fun ViewFinder.findEvraRenMore(): LinearLayout = this.findView(this, R.id.house_filter_more)
fun Activity.findEvraRenRent(): LinearLayout = (this as ViewFinder).let { it.findView(it, R.id.house_filter_rent) }
fun Fragment.findEvraRenRent(): LinearLayout = (this as ViewFinder).let { it.findView(it, R.id.house_filter_rent) }
fun ViewFinder.findEvraRenRent(): LinearLayout = this.findView(this, R.id.house_filter_rent)
/**
 * Icon views are typed ImageView; the layout must declare a matching type or the typed return will
 * not hold.
 */
fun Activity.findIvEvraRenArea(): ImageView = (this as ViewFinder).let { it.findView(it, R.id.iv_house_filter_area) }
fun Fragment.findIvEvraRenArea(): ImageView = (this as ViewFinder).let { it.findView(it, R.id.iv_house_filter_area) }
fun ViewFinder.findIvEvraRenArea(): ImageView = this.findView(this, R.id.iv_house_filter_area)
fun Activity.findIvEvraRenMetro(): ImageView = (this as ViewFinder).let { it.findView(it, R.id.iv_house_filter_metro) }
fun Fragment.findIvEvraRenMetro(): ImageView = (this as ViewFinder).let { it.findView(it, R.id.iv_house_filter_metro) }
fun ViewFinder.findIvEvraRenMetro(): ImageView = this.findView(this, R.id.iv_house_filter_metro)
fun Activity.findIvEvraRenMore(): ImageView = (this as ViewFinder).let { it.findView(it, R.id.iv_house_filter_more) }
fun Fragment.findIvEvraRenMore(): ImageView = (this as ViewFinder).let { it.findView(it, R.id.iv_house_filter_more) }
fun ViewFinder.findIvEvraRenMore(): ImageView = this.findView(this, R.id.iv_house_filter_more)
fun Activity.findIvEvraRenRent(): ImageView = (this as ViewFinder).let { it.findView(it, R.id.iv_house_filter_rent) }
fun Fragment.findIvEvraRenRent(): ImageView = (this as ViewFinder).let { it.findView(it, R.id.iv_house_filter_rent) }
fun ViewFinder.findIvEvraRenRent(): ImageView = this.findView(this, R.id.iv_house_filter_rent)
/**
 * The sort icon has no matching house_filter_sort container; its container is looked up under
 * ll_sort instead.
 */
fun Activity.findIvEvraRenSort(): ImageView = (this as ViewFinder).let { it.findView(it, R.id.iv_house_filter_sort) }
fun Fragment.findIvEvraRenSort(): ImageView = (this as ViewFinder).let { it.findView(it, R.id.iv_house_filter_sort) }
fun ViewFinder.findIvEvraRenSort(): ImageView = this.findView(this, R.id.iv_house_filter_sort)
/**
 * The sort container uses the ll_sort id rather than the house_filter_ naming of the other four
 * filters.
 */
fun Activity.findLlSort(): LinearLayout = (this as ViewFinder).let { it.findView(it, R.id.ll_sort) }
fun Fragment.findLlSort(): LinearLayout = (this as ViewFinder).let { it.findView(it, R.id.ll_sort) }
fun ViewFinder.findLlSort(): LinearLayout = this.findView(this, R.id.ll_sort)
/**
 * Labels are typed as MediumBoldTextView, so declaring a plain TextView under these ids in the
 * layout will not match the return type.
 */
fun Activity.findTvEvraRenArea(): MediumBoldTextView = (this as ViewFinder).let { it.findView(it, R.id.tv_house_filter_area) }
fun Fragment.findTvEvraRenArea(): MediumBoldTextView = (this as ViewFinder).let { it.findView(it, R.id.tv_house_filter_area) }
fun ViewFinder.findTvEvraRenArea(): MediumBoldTextView = this.findView(this, R.id.tv_house_filter_area)
fun Activity.findTvEvraRenMetro(): MediumBoldTextView = (this as ViewFinder).let { it.findView(it, R.id.tv_house_filter_metro) }
fun Fragment.findTvEvraRenMetro(): MediumBoldTextView = (this as ViewFinder).let { it.findView(it, R.id.tv_house_filter_metro) }
fun ViewFinder.findTvEvraRenMetro(): MediumBoldTextView = this.findView(this, R.id.tv_house_filter_metro)
fun Activity.findTvEvraRenMore(): MediumBoldTextView = (this as ViewFinder).let { it.findView(it, R.id.tv_house_filter_more) }
fun Fragment.findTvEvraRenMore(): MediumBoldTextView = (this as ViewFinder).let { it.findView(it, R.id.tv_house_filter_more) }
fun ViewFinder.findTvEvraRenMore(): MediumBoldTextView = this.findView(this, R.id.tv_house_filter_more)
fun Activity.findTvEvraRenRent(): MediumBoldTextView = (this as ViewFinder).let { it.findView(it, R.id.tv_house_filter_rent) }
fun Fragment.findTvEvraRenRent(): MediumBoldTextView = (this as ViewFinder).let { it.findView(it, R.id.tv_house_filter_rent) }
fun ViewFinder.findTvEvraRenRent(): MediumBoldTextView = this.findView(this, R.id.tv_house_filter_rent)
