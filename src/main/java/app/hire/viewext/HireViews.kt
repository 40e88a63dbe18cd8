package app.hire.viewext

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gardevik.hire.R

// region Properties
inline val Activity.bottomNavigation: BottomNavigationView
    get() {
        // The receiver must implement ViewFinder, otherwise this cast throws ClassCastException
        // when the property is read, not at compile time.
        val finder = this as ViewFinder
        // The finder is passed as both receiver and argument, so the lookup runs against this
        // host's own views. A null result or a view of another type makes this cast throw.
        return finder.findView(finder, R.id.bottom_navigation) as BottomNavigationView
    }

/**
 * A Fragment lookup through the view tree only succeeds once its view exists, so read this after
 * the view is created.
 */
inline val Fragment.bottomNavigation: BottomNavigationView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.bottom_navigation) as BottomNavigationView
    }

/**
 * Hosts that already implement ViewFinder use this form, which needs no runtime cast.
 */
inline val ViewFinder.bottomNavigation: BottomNavigationView
    get() = findView(this, R.id.bottom_navigation) as BottomNavigationView

/**
 * Like every property here, this is inline, so each read repeats the lookup and no reference is
 * cached.
 */
inline val Activity.flContainer: FrameLayout
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.flContainer) as FrameLayout
    }

inline val Fragment.flContainer: FrameLayout
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.flContainer) as FrameLayout
    }

inline val ViewFinder.flContainer: FrameLayout
    get() = findView(this, R.id.flContainer) as FrameLayout

inline val Activity.ivGuid: ImageView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.ivGuid) as ImageView
    }

inline val Fragment.ivGuid: ImageView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.ivGuid) as ImageView
    }

inline val ViewFinder.ivGuid: ImageView
    get() = findView(this, R.id.ivGuid) as ImageView
// endregion
