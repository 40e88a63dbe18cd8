package house.filter.views

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.noober.background.view.BLFrameLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R
import app.view.host.ViewFinder

// Layout view accessors: every host is treated as a ViewFinder and looks the view up by id through it.
val Activity.clToolbar: ConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.clToolbar)

/**
 * Same cast rule as the Activity getter: the Fragment itself must implement ViewFinder, or any
 * access throws ClassCastException.
 */
val Fragment.clToolbar: ConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.clToolbar)

val Activity.flPublish: BLFrameLayout
    get() = (this as ViewFinder).findView(this, R.id.flPublish)

val Fragment.flPublish: BLFrameLayout
    get() = (this as ViewFinder).findView(this, R.id.flPublish)

val Activity.ivBack: AppCompatImageView
    get() = (this as ViewFinder).findView(this, R.id.ivBack)

val Fragment.ivBack: AppCompatImageView
    get() = (this as ViewFinder).findView(this, R.id.ivBack)

val Activity.rvFilter: RecyclerView
    get() = (this as ViewFinder).findView(this, R.id.rvFilter)

val Fragment.rvFilter: RecyclerView
    get() = (this as ViewFinder).findView(this, R.id.rvFilter)

val Activity.tvTitle: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvTitle)

val Fragment.tvTitle: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvTitle)

/**
 * This is ViewPager2, not the older ViewPager; pair it with a RecyclerView-style adapter or the
 * lookup's cast fails for a mismatched layout widget.
 */
val Activity.viewPager: ViewPager2
    get() = (this as ViewFinder).findView(this, R.id.viewPager)

val Fragment.viewPager: ViewPager2
    get() = (this as ViewFinder).findView(this, R.id.viewPager)

/**
 * These names repeat the publish package's accessors; importing both packages into one file makes
 * calls like clToolbar ambiguous, so import per package.
 */
val ViewFinder.clToolbar: ConstraintLayout
    get() = findView(this, R.id.clToolbar)

val ViewFinder.flPublish: BLFrameLayout
    get() = findView(this, R.id.flPublish)

val ViewFinder.ivBack: AppCompatImageView
    get() = findView(this, R.id.ivBack)

val ViewFinder.rvFilter: RecyclerView
    get() = findView(this, R.id.rvFilter)

val ViewFinder.tvTitle: MediumBoldTextView
    get() = findView(this, R.id.tvTitle)

val ViewFinder.viewPager: ViewPager2
    get() = findView(this, R.id.viewPager)
