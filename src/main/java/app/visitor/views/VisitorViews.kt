package app.visitor.views

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/***** Activity *****/

val Activity.tvVisitorDataInActivity get() = (this as ViewFinder).findViewByIdCached(this, R.id.tvVisitorData) as BLTextView?

val Activity.tvVisitorMessageInActivity get() = (this as ViewFinder).findViewByIdCached(this, R.id.tvVisitorMessage) as BLTextView?

val Activity.viewPager2InActivity get() = (this as ViewFinder).findViewByIdCached(this, R.id.viewPager2) as ViewPager2?

/***** Fragment *****/

val Fragment.tvVisitorDataInFragment get() = (this as ViewFinder).findViewByIdCached(this, R.id.tvVisitorData) as BLTextView?

val Fragment.tvVisitorMessageInFragment get() = (this as ViewFinder).findViewByIdCached(this, R.id.tvVisitorMessage) as BLTextView?

val Fragment.viewPager2InFragment get() = (this as ViewFinder).findViewByIdCached(this, R.id.viewPager2) as ViewPager2?

/***** ViewFinder *****/

val ViewFinder.tvVisitorData get() = findViewByIdCached(this, R.id.tvVisitorData) as BLTextView?

val ViewFinder.tvVisitorMessage get() = findViewByIdCached(this, R.id.tvVisitorMessage) as BLTextView?

val ViewFinder.viewPager2 get() = findViewByIdCached(this, R.id.viewPager2) as ViewPager2?
