package app.homesearch

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.R
import com.gardevik.base.widget.MediumBoldTextView

// Activity and Fragment hosts are cast to ViewFinder, which resolves the views by id.

fun getBtnSearch(activity: Activity): BLTextView? {
   // The unchecked cast throws ClassCastException if the Activity does not implement ViewFinder; a
   // null view passes the nullable cast, but a view of another type throws.
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.btnSearch) as BLTextView?
}

/**
 * Fragment variant: the Fragment itself must implement ViewFinder, or the cast throws
 * ClassCastException.
 */
fun getBtnSearch(fragment: Fragment): BLTextView? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.btnSearch) as BLTextView?
}

/**
 * Takes the finder directly, so no host cast can fail; only the view-type cast can throw.
 */
fun getBtnSearch(finder: ViewFinder): BLTextView? {
   return finder.findView(finder, R.id.btnSearch) as BLTextView?
}

/**
 * Returns null when the id is absent; throws if the view is not a BLLinearLayout.
 */
fun getHome_title_search_container(activity: Activity): BLLinearLayout? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.home_title_search_container) as BLLinearLayout?
}

fun getHome_title_search_container(fragment: Fragment): BLLinearLayout? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.home_title_search_container) as BLLinearLayout?
}

fun getHome_title_search_container(finder: ViewFinder): BLLinearLayout? {
   return finder.findView(finder, R.id.home_title_search_container) as BLLinearLayout?
}

/**
 * Same lookup rules: null when absent, ClassCastException when the view is not an ImageView.
 */
fun getIvDelSearch(activity: Activity): ImageView? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.ivDelSearch) as ImageView?
}

fun getIvDelSearch(fragment: Fragment): ImageView? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.ivDelSearch) as ImageView?
}

fun getIvDelSearch(finder: ViewFinder): ImageView? {
   return finder.findView(finder, R.id.ivDelSearch) as ImageView?
}

fun getLlCustomer(activity: Activity): LinearLayout? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.llCustomer) as LinearLayout?
}

fun getLlCustomer(fragment: Fragment): LinearLayout? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.llCustomer) as LinearLayout?
}

fun getLlCustomer(finder: ViewFinder): LinearLayout? {
   return finder.findView(finder, R.id.llCustomer) as LinearLayout?
}

fun getLlMapHouse(activity: Activity): LinearLayout? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.llMapHouse) as LinearLayout?
}

fun getLlMapHouse(fragment: Fragment): LinearLayout? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.llMapHouse) as LinearLayout?
}

fun getLlMapHouse(finder: ViewFinder): LinearLayout? {
   return finder.findView(finder, R.id.llMapHouse) as LinearLayout?
}

/**
 * The nullable cast to MediumBoldTextView lets a missing view through as null but rejects any
 * other TextView subclass.
 */
fun getTvHomeCityName(activity: Activity): MediumBoldTextView? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.tvHomeCityName) as MediumBoldTextView?
}

fun getTvHomeCityName(fragment: Fragment): MediumBoldTextView? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.tvHomeCityName) as MediumBoldTextView?
}

fun getTvHomeCityName(finder: ViewFinder): MediumBoldTextView? {
   return finder.findView(finder, R.id.tvHomeCityName) as MediumBoldTextView?
}

/**
 * A TextView subclass such as BLTextView satisfies this cast, so the layout may use a subclass
 * here.
 */
fun getTvSearchContent(activity: Activity): TextView? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.tvSearchContent) as TextView?
}

fun getTvSearchContent(fragment: Fragment): TextView? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.tvSearchContent) as TextView?
}

fun getTvSearchContent(finder: ViewFinder): TextView? {
   return finder.findView(finder, R.id.tvSearchContent) as TextView?
}
