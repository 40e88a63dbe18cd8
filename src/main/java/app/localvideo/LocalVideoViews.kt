package app.localvideo

import android.app.Activity
import android.widget.Space
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.hire.R

// Activity and Fragment hosts are cast to ViewFinder to look up their views.

val Activity.rvLocalVideo: RecyclerView
        get() {
            // The cast fails if this Activity does not implement ViewFinder; ids come from the
            // hire module R class.
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.rvLocalVideo) as RecyclerView
        }

val Fragment.rvLocalVideo: RecyclerView
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.rvLocalVideo) as RecyclerView
        }

/**
 * Throws ClassCastException unless the view under R.id.rvLocalVideo is a RecyclerView.
 */
val ViewFinder.rvLocalVideo: RecyclerView
        get() = findView(this, R.id.rvLocalVideo) as RecyclerView

/**
 * The underscore in this name matches the id R.id.space_loading.
 */
val Activity.space_loading: Space
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.space_loading) as Space
        }

val Fragment.space_loading: Space
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.space_loading) as Space
        }

val ViewFinder.space_loading: Space
        get() = findView(this, R.id.space_loading) as Space

/**
 * This toolbar is typed as BltToolbar from the hire module R class.
 */
val Activity.toolbar: BltToolbar
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.toolbar) as BltToolbar
        }

val Fragment.toolbar: BltToolbar
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.toolbar) as BltToolbar
        }

val ViewFinder.toolbar: BltToolbar
        get() = findView(this, R.id.toolbar) as BltToolbar

/**
 * The view must be a BltTextView; a plain TextView under this id fails the cast.
 */
val Activity.tvConfirm: BltTextView
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.tvConfirm) as BltTextView
        }

val Fragment.tvConfirm: BltTextView
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.tvConfirm) as BltTextView
        }

/**
 * Shared lookup for any ViewFinder, passing itself as the search root.
 */
val ViewFinder.tvConfirm: BltTextView
        get() = findView(this, R.id.tvConfirm) as BltTextView
