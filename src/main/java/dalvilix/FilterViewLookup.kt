package dalvilix

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.filter.FilterSelectorView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R

// Activity 的获取方便方法（Activity 须实现 ViewFinder）
fun Activity.getFilterSelectorView(): FilterSelectorView = (this as ViewFinder).findView(this, R.id.filterSelectorView)
/**
 * These ids come from com.gardevik.base.R, not the com.gardevik.hire.R used by the web view lookups.
 */
fun Activity.getTvAddress(): BltTextView = (this as ViewFinder).findView(this, R.id.tvAddress)
fun Activity.getTvClearCompany(): BltTextView = (this as ViewFinder).findView(this, R.id.tv_clear_company)
/**
 * Declared as TextView, unlike the BltTextView neighbours, so callers see only TextView members.
 */
fun Activity.getTvCompany(): TextView = (this as ViewFinder).findView(this, R.id.tv_company)
fun Activity.getTvCompanyNearby(): BltTextView = (this as ViewFinder).findView(this, R.id.tv_company_nearby)
fun Activity.getTvNearby(): TextView = (this as ViewFinder).findView(this, R.id.tv_nearby)
fun Activity.getTvTransportation(): BltTextView = (this as ViewFinder).findView(this, R.id.tv_transportation)

// Fragment 的获取方便方法（Fragment 须实现 ViewFinder）
fun Fragment.getFilterSelectorView(): FilterSelectorView = (this as ViewFinder).findView(this, R.id.filterSelectorView)
/**
 * A Fragment that does not implement ViewFinder fails this cast with ClassCastException.
 */
fun Fragment.getTvAddress(): BltTextView = (this as ViewFinder).findView(this, R.id.tvAddress)
fun Fragment.getTvClearCompany(): BltTextView = (this as ViewFinder).findView(this, R.id.tv_clear_company)
fun Fragment.getTvCompany(): TextView = (this as ViewFinder).findView(this, R.id.tv_company)
fun Fragment.getTvCompanyNearby(): BltTextView = (this as ViewFinder).findView(this, R.id.tv_company_nearby)
fun Fragment.getTvNearby(): TextView = (this as ViewFinder).findView(this, R.id.tv_nearby)
fun Fragment.getTvTransportation(): BltTextView = (this as ViewFinder).findView(this, R.id.tv_transportation)

// ViewFinder 的获取方便方法
fun ViewFinder.getFilterSelectorView(): FilterSelectorView = findView(this, R.id.filterSelectorView)
/**
 * The receiver is already a ViewFinder, so no cast can fail here.
 */
fun ViewFinder.getTvAddress(): BltTextView = findView(this, R.id.tvAddress)
fun ViewFinder.getTvClearCompany(): BltTextView = findView(this, R.id.tv_clear_company)
/**
 * Keeps the same TextView type as the Activity and Fragment versions of this lookup.
 */
fun ViewFinder.getTvCompany(): TextView = findView(this, R.id.tv_company)
fun ViewFinder.getTvCompanyNearby(): BltTextView = findView(this, R.id.tv_company_nearby)
fun ViewFinder.getTvNearby(): TextView = findView(this, R.id.tv_nearby)
fun ViewFinder.getTvTransportation(): BltTextView = findView(this, R.id.tv_transportation)
