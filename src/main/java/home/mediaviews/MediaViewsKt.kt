package home.mediaviews

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R

/**
 *  @className: MediaViewsKt
 */

fun View.getLlMediaTypes() = findViewById<BLLinearLayout>(R.id.llMediaTypes)

/**
 * Each lookup searches this view's subtree on every call and returns null when the id is absent,
 * so cache the result in hot paths.
 */
fun View.getTvType() = findViewById<BLTextView>(R.id.tvType)

fun View.getViewPagerPhotos() = findViewById<ViewPager2>(R.id.viewPagerPhotos)

fun View.getTvPhotoLabel() = findViewById<BLTextView>(R.id.tvPhotoLabel)

fun View.getTvVideoLabel() = findViewById<BLTextView>(R.id.tvVideoLabel)

fun View.getTvCount() = findViewById<BLTextView>(R.id.tvCount)
