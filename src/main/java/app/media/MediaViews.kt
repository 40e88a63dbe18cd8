package app.media

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.view.host.ViewFinder
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R

/**
 * Each view has three getters that call findViewByIdCached with the same id and cast, so a type
 * change must be made in all three.
 */
val Activity.llMediaTypes: BLLinearLayout
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.llMediaTypes) as BLLinearLayout

val Fragment.llMediaTypes: BLLinearLayout
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.llMediaTypes) as BLLinearLayout

val ViewFinder.llMediaTypes: BLLinearLayout
    get() = findViewByIdCached(this, R.id.llMediaTypes) as BLLinearLayout

val Activity.tvVideoLabel: BLTextView
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.tvVideoLabel) as BLTextView

val Fragment.tvVideoLabel: BLTextView
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.tvVideoLabel) as BLTextView

val ViewFinder.tvVideoLabel: BLTextView
    get() = findViewByIdCached(this, R.id.tvVideoLabel) as BLTextView

val Activity.tvPhotoLabel: BLTextView
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.tvPhotoLabel) as BLTextView

val Fragment.tvPhotoLabel: BLTextView
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.tvPhotoLabel) as BLTextView

val ViewFinder.tvPhotoLabel: BLTextView
    get() = findViewByIdCached(this, R.id.tvPhotoLabel) as BLTextView

/**
 * The cast succeeds only if the layout declares a ViewPager2 under this id.
 */
val Activity.viewPagerPhotos: ViewPager2
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.viewPagerPhotos) as ViewPager2

val Fragment.viewPagerPhotos: ViewPager2
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.viewPagerPhotos) as ViewPager2

val ViewFinder.viewPagerPhotos: ViewPager2
    get() = findViewByIdCached(this, R.id.viewPagerPhotos) as ViewPager2

/**
 * As get() properties these run the lookup on every access and return a non-null view.
 */
val Activity.tvCount: BLTextView
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.tvCount) as BLTextView

val Fragment.tvCount: BLTextView
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.tvCount) as BLTextView

val ViewFinder.tvCount: BLTextView
    get() = findViewByIdCached(this, R.id.tvCount) as BLTextView

val Activity.tvType: BLTextView
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.tvType) as BLTextView

val Fragment.tvType: BLTextView
    get() = (this as ViewFinder).findViewByIdCached(this, R.id.tvType) as BLTextView

val ViewFinder.tvType: BLTextView
    get() = findViewByIdCached(this, R.id.tvType) as BLTextView
