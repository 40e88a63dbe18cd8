package views.toolbar

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltProgressBar
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

// Activities and fragments using these properties are expected to implement ViewFinder
val Activity.blt_progress_bar
    get() = (this as ViewFinder).blt_progress_bar

/**
 * Same ViewFinder cast as the Activity form; a fragment without it throws on first access.
 */
val Fragment.blt_progress_bar
    get() = (this as ViewFinder).blt_progress_bar

/**
 * The id comes from the home module's R, so a layout from another module must declare the same id.
 */
val ViewFinder.blt_progress_bar: BltProgressBar?
    get() = findView(this, R.id.blt_progress_bar) as BltProgressBar?

val Activity.blt_tv_download_back
    get() = (this as ViewFinder).blt_tv_download_back

val Fragment.blt_tv_download_back
    get() = (this as ViewFinder).blt_tv_download_back

/**
 * Nullable cast: a missing view gives null, while a view of a different class throws
 * ClassCastException.
 */
val ViewFinder.blt_tv_download_back: BltTextView?
    get() = findView(this, R.id.blt_tv_download_back) as BltTextView?

val Activity.tv_title
    get() = (this as ViewFinder).tv_title

val Fragment.tv_title
    get() = (this as ViewFinder).tv_title

/**
 * Any TextView subclass bound to this id passes the cast.
 */
val ViewFinder.tv_title: TextView?
    get() = findView(this, R.id.tv_title) as TextView?

val Activity.view_divider
    get() = (this as ViewFinder).view_divider

val Fragment.view_divider
    get() = (this as ViewFinder).view_divider

/**
 * No cast here, so any view type with this id is returned as a plain View.
 */
val ViewFinder.view_divider: View?
    get() = findView(this, R.id.view_divider)
