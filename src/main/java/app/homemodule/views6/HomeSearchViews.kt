package app.homemodule.views6

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R

/***** Activity *****/

val Activity.btnSearchInActivity get() = (this as ViewFinder).findViewByIdCached(this, R.id.btnSearch) as BLTextView?

val Activity.houseSearchInActivity get() = (this as ViewFinder).findViewByIdCached(this, R.id.house_search) as TextView?

val Activity.ivSwitchListMapInActivity get() = (this as ViewFinder).findViewByIdCached(this, R.id.ivSwitchListMap) as ImageView?

val Activity.ivSearchDeleteInActivity get() = (this as ViewFinder).findViewByIdCached(this, R.id.iv_search_delete) as ImageView?

val Activity.searchBoxLayoutInActivity get() = (this as ViewFinder).findViewByIdCached(this, R.id.search_box_layout) as BLLinearLayout?

val Activity.toHomePageLlInActivity get() = (this as ViewFinder).findViewByIdCached(this, R.id.to_home_page_ll) as ImageView?

val Activity.viewTitleInActivity get() = (this as ViewFinder).findViewByIdCached(this, R.id.view_title) as ConstraintLayout?

/***** Fragment *****/

val Fragment.btnSearchInFragment get() = (this as ViewFinder).findViewByIdCached(this, R.id.btnSearch) as BLTextView?

val Fragment.houseSearchInFragment get() = (this as ViewFinder).findViewByIdCached(this, R.id.house_search) as TextView?

val Fragment.ivSwitchListMapInFragment get() = (this as ViewFinder).findViewByIdCached(this, R.id.ivSwitchListMap) as ImageView?

val Fragment.ivSearchDeleteInFragment get() = (this as ViewFinder).findViewByIdCached(this, R.id.iv_search_delete) as ImageView?

val Fragment.searchBoxLayoutInFragment get() = (this as ViewFinder).findViewByIdCached(this, R.id.search_box_layout) as BLLinearLayout?

val Fragment.toHomePageLlInFragment get() = (this as ViewFinder).findViewByIdCached(this, R.id.to_home_page_ll) as ImageView?

val Fragment.viewTitleInFragment get() = (this as ViewFinder).findViewByIdCached(this, R.id.view_title) as ConstraintLayout?

/***** ViewFinder *****/

val ViewFinder.btnSearch get() = findViewByIdCached(this, R.id.btnSearch) as BLTextView?

val ViewFinder.houseSearch get() = findViewByIdCached(this, R.id.house_search) as TextView?

val ViewFinder.ivSwitchListMap get() = findViewByIdCached(this, R.id.ivSwitchListMap) as ImageView?

val ViewFinder.ivSearchDelete get() = findViewByIdCached(this, R.id.iv_search_delete) as ImageView?

val ViewFinder.searchBoxLayout get() = findViewByIdCached(this, R.id.search_box_layout) as BLLinearLayout?

val ViewFinder.toHomePageLl get() = findViewByIdCached(this, R.id.to_home_page_ll) as ImageView?

val ViewFinder.viewTitle get() = findViewByIdCached(this, R.id.view_title) as ConstraintLayout?
