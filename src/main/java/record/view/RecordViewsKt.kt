package record.view

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

// Activity and Fragment receivers must implement ViewFinder.
val Activity.tvCallRecord get() = (this as ViewFinder).let { it.findView<BLTextView>(it, R.id.tvCallRecord) }
/**
 * These getters hold no reference, so every read performs a fresh lookup through findView on the
 * receiver.
 */
val Activity.tvOpenRecord get() = (this as ViewFinder).let { it.findView<BLTextView>(it, R.id.tvOpenRecord) }
val Fragment.tvCallRecord get() = (this as ViewFinder).let { it.findView<BLTextView>(it, R.id.tvCallRecord) }
val Fragment.tvOpenRecord get() = (this as ViewFinder).let { it.findView<BLTextView>(it, R.id.tvOpenRecord) }
/**
 * ViewFinder receivers use these directly; the Activity and Fragment forms above cast to
 * ViewFinder and then call the same findView.
 */
val ViewFinder.tvCallRecord: BLTextView get() = findView(this, R.id.tvCallRecord)
val ViewFinder.tvOpenRecord: BLTextView get() = findView(this, R.id.tvOpenRecord)
/**
 * Like the record labels above, this view is typed as BLTextView, so callers get that class's API
 * without a cast.
 */
val Activity.tvOrderSeeHouse get() = (this as ViewFinder).let { it.findView<BLTextView>(it, R.id.tvOrderSeeHouse) }
val Fragment.tvOrderSeeHouse get() = (this as ViewFinder).let { it.findView<BLTextView>(it, R.id.tvOrderSeeHouse) }
val ViewFinder.tvOrderSeeHouse: BLTextView get() = findView(this, R.id.tvOrderSeeHouse)
/**
 * These two counters are MediumBoldTextView from com.gardevik.base.widget, not BLTextView like the
 * labels above; a layout change of widget class must be mirrored here.
 */
val Activity.tvSevenDaysOpenRecord get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tvSevenDaysOpenRecord) }
val Activity.tvYestodayOpenRecord get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tvYestodayOpenRecord) }
val Fragment.tvSevenDaysOpenRecord get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tvSevenDaysOpenRecord) }
val Fragment.tvYestodayOpenRecord get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tvYestodayOpenRecord) }
val ViewFinder.tvSevenDaysOpenRecord: MediumBoldTextView get() = findView(this, R.id.tvSevenDaysOpenRecord)
val ViewFinder.tvYestodayOpenRecord: MediumBoldTextView get() = findView(this, R.id.tvYestodayOpenRecord)
/**
 * This is ViewPager2, not the older ViewPager, so adapters and page callbacks must use the
 * ViewPager2 API.
 */
val Activity.viewPager get() = (this as ViewFinder).let { it.findView<ViewPager2>(it, R.id.viewPager) }
val Fragment.viewPager get() = (this as ViewFinder).let { it.findView<ViewPager2>(it, R.id.viewPager) }
/**
 * The cast in the Activity and Fragment forms throws ClassCastException for a receiver that does
 * not implement ViewFinder.
 */
val ViewFinder.viewPager: ViewPager2 get() = findView(this, R.id.viewPager)
