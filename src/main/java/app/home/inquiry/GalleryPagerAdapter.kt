/*
 * Supplies ViewPager pages for a list of image urls. Each page is a new ImageView that ImageLoader
 * fills and that fills the container. The view itself is returned as the page key and is removed
 * again when the pager drops that page.
 */
package app.home.inquiry

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.util2.ImageLoader

/**
 * One page per house photo url, each a whole-page image (HousePhotoActivity's gallery).
 */
class GalleryPagerAdapter(private val activity: Activity, private val imageUrls: MutableList<String>) : PagerAdapter() {

    override fun getCount(): Int = imageUrls.size

    /**
     * The key returned by instantiateItem is the ImageView itself, so identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(activity)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        ImageLoader.loadUrl(activity, imageUrls[position], imageView)
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
