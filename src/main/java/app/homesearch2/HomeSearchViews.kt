package app.homesearch2

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.banner.Banner
import com.gardevik.homemodule.R

// Activity and Fragment hosts are expected to implement ViewFinder, which caches view lookups.

inline fun Activity.getSearchBoxLayout(): BLLinearLayout? {
    // The unchecked cast throws ClassCastException if this Activity does not implement ViewFinder;
    // null is returned only when the lookup finds no view.
    return (this as ViewFinder).run { findView<BLLinearLayout?>(R.id.search_box_layout) }
}

/**
 * Same contract as the Activity form: a Fragment host that is not a ViewFinder fails the cast
 * instead of returning null.
 */
inline fun Fragment.getSearchBoxLayout(): BLLinearLayout? {
    return (this as ViewFinder).run { findView<BLLinearLayout?>(R.id.search_box_layout) }
}

inline fun Activity.getSearchTitleLl(): ConstraintLayout? {
    return (this as ViewFinder).run { findView<ConstraintLayout?>(R.id.search_title_ll) }
}

inline fun Fragment.getSearchTitleLl(): ConstraintLayout? {
    return (this as ViewFinder).run { findView<ConstraintLayout?>(R.id.search_title_ll) }
}

/**
 * The cast to NestedScrollView? lets null through but throws if the view found under R.id.sv has
 * another type, so layout and accessor must change together.
 */
inline fun Activity.getSv(): NestedScrollView? {
    return (this as ViewFinder).run { findView<NestedScrollView?>(R.id.sv) }
}

inline fun Fragment.getSv(): NestedScrollView? {
    return (this as ViewFinder).run { findView<NestedScrollView?>(R.id.sv) }
}

/**
 * Despite the name, the view under to_home_page_ll is cast to ImageView; a layout that makes it a
 * layout container would make this throw.
 */
inline fun Activity.getToHomePageLl(): ImageView? {
    return (this as ViewFinder).run { findView<ImageView?>(R.id.to_home_page_ll) }
}

inline fun Fragment.getToHomePageLl(): ImageView? {
    return (this as ViewFinder).run { findView<ImageView?>(R.id.to_home_page_ll) }
}

inline fun Activity.getTvAdTitle(): MediumBoldTextView? {
    return (this as ViewFinder).run { findView<MediumBoldTextView?>(R.id.tvAdTitle) }
}

inline fun Fragment.getTvAdTitle(): MediumBoldTextView? {
    return (this as ViewFinder).run { findView<MediumBoldTextView?>(R.id.tvAdTitle) }
}

inline fun Activity.getTvHistoryTitle(): MediumBoldTextView? {
    return (this as ViewFinder).run { findView<MediumBoldTextView?>(R.id.tvHistoryTitle) }
}

inline fun Fragment.getTvHistoryTitle(): MediumBoldTextView? {
    return (this as ViewFinder).run { findView<MediumBoldTextView?>(R.id.tvHistoryTitle) }
}

inline fun Activity.getBanner(): Banner? {
    return (this as ViewFinder).run { findView<Banner?>(R.id.banner) }
}

inline fun Fragment.getBanner(): Banner? {
    return (this as ViewFinder).run { findView<Banner?>(R.id.banner) }
}

inline fun Activity.getBtnSearch(): BLTextView? {
    return (this as ViewFinder).run { findView<BLTextView?>(R.id.btnSearch) }
}

inline fun Fragment.getBtnSearch(): BLTextView? {
    return (this as ViewFinder).run { findView<BLTextView?>(R.id.btnSearch) }
}

/**
 * Callers must handle null, for example when the search layout is not inflated in this host.
 */
inline fun Activity.getEtHouseSearch(): EditText? {
    return (this as ViewFinder).run { findView<EditText?>(R.id.et_house_search) }
}

inline fun Fragment.getEtHouseSearch(): EditText? {
    return (this as ViewFinder).run { findView<EditText?>(R.id.et_house_search) }
}

inline fun Activity.getHistorySearchLayout(): BLConstraintLayout? {
    return (this as ViewFinder).run { findView<BLConstraintLayout?>(R.id.history_search_layout) }
}

inline fun Fragment.getHistorySearchLayout(): BLConstraintLayout? {
    return (this as ViewFinder).run { findView<BLConstraintLayout?>(R.id.history_search_layout) }
}

inline fun Activity.getIvDel(): ImageView? {
    return (this as ViewFinder).run { findView<ImageView?>(R.id.ivDel) }
}

inline fun Fragment.getIvDel(): ImageView? {
    return (this as ViewFinder).run { findView<ImageView?>(R.id.ivDel) }
}

inline fun Activity.getIvDeleteHistory(): ImageView? {
    return (this as ViewFinder).run { findView<ImageView?>(R.id.iv_delete_history) }
}

inline fun Fragment.getIvDeleteHistory(): ImageView? {
    return (this as ViewFinder).run { findView<ImageView?>(R.id.iv_delete_history) }
}

inline fun Activity.getLlAd(): ConstraintLayout? {
    return (this as ViewFinder).run { findView<ConstraintLayout?>(R.id.llAd) }
}

inline fun Fragment.getLlAd(): ConstraintLayout? {
    return (this as ViewFinder).run { findView<ConstraintLayout?>(R.id.llAd) }
}

/**
 * The associated list is a ListView while history uses a RecyclerView; each accessor casts to its
 * own widget type, so swapping widgets requires editing the accessor.
 */
inline fun Activity.getLvAssociatedList(): ListView? {
    return (this as ViewFinder).run { findView<ListView?>(R.id.lv_associated_list) }
}

inline fun Fragment.getLvAssociatedList(): ListView? {
    return (this as ViewFinder).run { findView<ListView?>(R.id.lv_associated_list) }
}

inline fun Activity.getRvHistory(): RecyclerView? {
    return (this as ViewFinder).run { findView<RecyclerView?>(R.id.rvHistory) }
}

inline fun Fragment.getRvHistory(): RecyclerView? {
    return (this as ViewFinder).run { findView<RecyclerView?>(R.id.rvHistory) }
}

/**
 * The ViewFinder receiver forms need no cast on the receiver, so they suit hosts other than
 * Activity or Fragment; only the result cast can fail.
 */
inline fun ViewFinder.getRvHistory(): RecyclerView? {
    return this.findView(R.id.rvHistory) as RecyclerView?
}

/**
 * Member calls on a ViewFinder receiver resolve here rather than to the Activity or Fragment form,
 * because the most specific receiver type wins.
 */
inline fun ViewFinder.getSearchBoxLayout(): BLLinearLayout? {
    return this.findView(R.id.search_box_layout) as BLLinearLayout?
}

inline fun ViewFinder.getSearchTitleLl(): ConstraintLayout? {
    return this.findView(R.id.search_title_ll) as ConstraintLayout?
}

inline fun ViewFinder.getSv(): NestedScrollView? {
    return this.findView(R.id.sv) as NestedScrollView?
}

inline fun ViewFinder.getToHomePageLl(): ImageView? {
    return this.findView(R.id.to_home_page_ll) as ImageView?
}

inline fun ViewFinder.getTvAdTitle(): MediumBoldTextView? {
    return this.findView(R.id.tvAdTitle) as MediumBoldTextView?
}

inline fun ViewFinder.getTvHistoryTitle(): MediumBoldTextView? {
    return this.findView(R.id.tvHistoryTitle) as MediumBoldTextView?
}

inline fun ViewFinder.getBanner(): Banner? {
    return this.findView(R.id.banner) as Banner?
}

inline fun ViewFinder.getBtnSearch(): BLTextView? {
    return this.findView(R.id.btnSearch) as BLTextView?
}

inline fun ViewFinder.getEtHouseSearch(): EditText? {
    return this.findView(R.id.et_house_search) as EditText?
}

inline fun ViewFinder.getHistorySearchLayout(): BLConstraintLayout? {
    return this.findView(R.id.history_search_layout) as BLConstraintLayout?
}

inline fun ViewFinder.getIvDel(): ImageView? {
    return this.findView(R.id.ivDel) as ImageView?
}

inline fun ViewFinder.getIvDeleteHistory(): ImageView? {
    return this.findView(R.id.iv_delete_history) as ImageView?
}

inline fun ViewFinder.getLlAd(): ConstraintLayout? {
    return this.findView(R.id.llAd) as ConstraintLayout?
}

inline fun ViewFinder.getLvAssociatedList(): ListView? {
    return this.findView(R.id.lv_associated_list) as ListView?
}
