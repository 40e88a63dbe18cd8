package ui.filter

import android.app.Activity
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R
import com.gardevik.base.widget.BltTextView

/**
* View lookups for the filter layout; Activity and Fragment hosts are expected to be ViewFinders.
*/

fun Activity.findClOperate(): ConstraintLayout {
   // The cast throws ClassCastException if this Activity does not implement ViewFinder. These
   // lookups have no other path.
   return (this as ViewFinder).findView(R.id.cl_operate);
}

fun Fragment.findClOperate():ConstraintLayout {
   // The same rule applies to Fragments: a Fragment that is not a ViewFinder fails at this cast,
   // not with a null.
   return (this as ViewFinder).findView(R.id.cl_operate);
}

/**
 * Prefer this overload when the receiver is already a ViewFinder, because it needs no cast.
 */
fun ViewFinder.findClOperate():ConstraintLayout {
   return findView(R.id.cl_operate);
}

/**
 * R.id.filter_clean must be a BltTextView in the layout, since this declared return type is what
 * callers rely on.
 */
fun Activity.findFilterClean(): BltTextView {
   return (this as ViewFinder).findView(R.id.filter_clean);
}

fun Fragment.findFilterClean():BltTextView {
   return (this as ViewFinder).findView(R.id.filter_clean);
}

fun ViewFinder.findFilterClean():BltTextView {
   return findView(R.id.filter_clean);
}

fun Activity.findFilterSure(): TextView {
   return (this as ViewFinder).findView(R.id.filter_sure);
}

fun Fragment.findFilterSure():TextView {
   return (this as ViewFinder).findView(R.id.filter_sure);
}

fun ViewFinder.findFilterSure():TextView {
   return findView(R.id.filter_sure);
}

/**
 * The cover is returned as a plain View, so callers get only generic View operations.
 */
fun Activity.findHouseAreaOrMetroCover(): View {
   return (this as ViewFinder).findView(R.id.house_area_or_metro_cover);
}

fun Fragment.findHouseAreaOrMetroCover():View {
   return (this as ViewFinder).findView(R.id.house_area_or_metro_cover);
}

fun ViewFinder.findHouseAreaOrMetroCover():View {
   return findView(R.id.house_area_or_metro_cover);
}

/**
 * Both levels come from the same layout, so lv_level_two and lv_level_three must both exist in it.
 */
fun Activity.findLvLevelThree(): ListView {
   return (this as ViewFinder).findView(R.id.lv_level_three);
}

fun Fragment.findLvLevelThree():ListView {
   return (this as ViewFinder).findView(R.id.lv_level_three);
}

fun ViewFinder.findLvLevelThree():ListView {
   return findView(R.id.lv_level_three);
}

fun Activity.findLvLevelTwo(): ListView {
   return (this as ViewFinder).findView(R.id.lv_level_two);
}

fun Fragment.findLvLevelTwo():ListView {
   return (this as ViewFinder).findView(R.id.lv_level_two);
}

fun ViewFinder.findLvLevelTwo():ListView {
   return findView(R.id.lv_level_two);
}
