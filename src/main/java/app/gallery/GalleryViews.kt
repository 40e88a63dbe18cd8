package app.gallery

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.GalleryViewPager
import com.gardevik.homemodule.R

// Activity and Fragment hosts are cast to ViewFinder to look up their views.

val Activity.toolBar: BltToolbar
        get() {
            // The id comes from the homemodule R class, so the host must inflate a layout from
            // that module.
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.toolBar) as BltToolbar
        }

val Fragment.toolBar: BltToolbar
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.toolBar) as BltToolbar
        }

/**
 * The cast fails unless the view under R.id.toolBar is a BltToolbar.
 */
val ViewFinder.toolBar: BltToolbar
        get() = findView(this, R.id.toolBar) as BltToolbar

val Activity.viewpager: GalleryViewPager
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.viewpager) as GalleryViewPager
        }

/**
 * A Fragment that does not implement ViewFinder throws ClassCastException here.
 */
val Fragment.viewpager: GalleryViewPager
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.viewpager) as GalleryViewPager
        }

val ViewFinder.viewpager: GalleryViewPager
        get() = findView(this, R.id.viewpager) as GalleryViewPager
