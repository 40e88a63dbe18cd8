package app.filter.views2

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R

/**
 * The receiver is cast to ViewFinder, so an Activity that does not implement it throws
 * ClassCastException here. No view cast follows, so any view type with this id is returned.
 */
val Activity.filterTypeListItemDivider: View?
    get() { return (this as ViewFinder).let { it.findView<View>(it, R.id.filter_type_list_item_divider) } }
/**
 * Same lookup for a Fragment, with the same cast to ViewFinder; a missing view gives null.
 */
val Fragment.filterTypeListItemDivider: View?
    get() { return (this as ViewFinder).let { it.findView<View>(it, R.id.filter_type_list_item_divider) } }

/**
 * Base form that the Activity and Fragment getters delegate to.
 */
val ViewFinder.filterTypeListItemDivider: View?
    get() { return findView(this, R.id.filter_type_list_item_divider) }

/**
 * The nullable cast lets a missing view through as null, but a view of another type under this id
 * throws ClassCastException.
 */
val Activity.filterTypeListItemName: TextView?
    get() { return (this as ViewFinder).let { it.findView<View>(it, R.id.filter_type_list_item_name) } as TextView? }
val Fragment.filterTypeListItemName: TextView?
    get() { return (this as ViewFinder).let { it.findView<View>(it, R.id.filter_type_list_item_name) } as TextView? }

/**
 * Null when the id is absent from the current view tree.
 */
val ViewFinder.filterTypeListItemName: TextView?
    get() { return findView(this, R.id.filter_type_list_item_name) as TextView? }

/**
 * Same rules as above: the host must be a ViewFinder, and the view must be a TextView or absent.
 */
val Activity.tvSet: TextView?
    get() { return (this as ViewFinder).let { it.findView<View>(it, R.id.tv_set) } as TextView? }
val Fragment.tvSet: TextView?
    get() { return (this as ViewFinder).let { it.findView<View>(it, R.id.tv_set) } as TextView? }

val ViewFinder.tvSet: TextView?
    get() { return findView(this, R.id.tv_set) as TextView? }

// End of file: FilterTypeListViews.kt
