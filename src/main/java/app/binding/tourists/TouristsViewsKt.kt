package app.binding.tourists

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.view.host.ViewFinder
import com.google.android.material.tabs.TabLayout
import com.gardevik.base.widget.DragFloatActionButton
import com.gardevik.tourists.R

/**
 * DragFloatActionButton is a project widget type. The view with id dragView must be that class, or
 * a subclass of it.
 */
val Activity.dragView: DragFloatActionButton
    get() = with(this as ViewFinder) { findView(R.id.dragView) }

val Fragment.dragView: DragFloatActionButton
    get() = with(this as ViewFinder) { findView(R.id.dragView) }

val ViewFinder.dragView: DragFloatActionButton
    get() = findView(R.id.dragView)

/**
 * Each id gets three accessors, for Activity, Fragment and ViewFinder. Adding an id means adding
 * all three so every receiver type stays covered.
 */
val Activity.tab_tourists: TabLayout
    get() = with(this as ViewFinder) { findView(R.id.tab_tourists) }

val Fragment.tab_tourists: TabLayout
    get() = with(this as ViewFinder) { findView(R.id.tab_tourists) }

val ViewFinder.tab_tourists: TabLayout
    get() = findView(R.id.tab_tourists)

val Activity.v_top: View
    get() = with(this as ViewFinder) { findView(R.id.v_top) }

val Fragment.v_top: View
    get() = with(this as ViewFinder) { findView(R.id.v_top) }

val ViewFinder.v_top: View
    get() = findView(R.id.v_top)

val Activity.view_line_tab: View
    get() = with(this as ViewFinder) { findView(R.id.view_line_tab) }

val Fragment.view_line_tab: View
    get() = with(this as ViewFinder) { findView(R.id.view_line_tab) }

val ViewFinder.view_line_tab: View
    get() = findView(R.id.view_line_tab)

/**
 * This uses ViewPager, not ViewPager2. A layout using the other class will not match this declared
 * type.
 */
val Activity.vp_tourists: ViewPager
    get() = with(this as ViewFinder) { findView(R.id.vp_tourists) }

val Fragment.vp_tourists: ViewPager
    get() = with(this as ViewFinder) { findView(R.id.vp_tourists) }

val ViewFinder.vp_tourists: ViewPager
    get() = findView(R.id.vp_tourists)
