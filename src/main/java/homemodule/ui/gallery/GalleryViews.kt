package homemodule.ui.gallery

import android.view.View

import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.GalleryViewPager
import com.gardevik.homemodule.R

/**
 * The result is null before inflation or outside this view's subtree.
 */
val View.viewpager: GalleryViewPager?
    get() = findViewById(R.id.viewpager)

val View.toolBar: BltToolbar?
    get() = findViewById(R.id.toolBar)
