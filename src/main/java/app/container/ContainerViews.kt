package app.container

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

// Activity and Fragment hosts are cast to ViewFinder to look up their views.

val Activity.flContainer: FrameLayout
        get() {
            // The cast fails if this Activity does not implement ViewFinder; ids come from the
            // tourists module R class.
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.flContainer) as FrameLayout
        }

val Fragment.flContainer: FrameLayout
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.flContainer) as FrameLayout
        }

/**
 * Throws ClassCastException unless the view under R.id.flContainer is a FrameLayout.
 */
val ViewFinder.flContainer: FrameLayout
        get() = findView(this, R.id.flContainer) as FrameLayout

val Activity.toolbar: BltToolbar
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.toolbar) as BltToolbar
        }

/**
 * A Fragment that does not implement ViewFinder throws ClassCastException here.
 */
val Fragment.toolbar: BltToolbar
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.toolbar) as BltToolbar
        }

val ViewFinder.toolbar: BltToolbar
        get() = findView(this, R.id.toolbar) as BltToolbar
