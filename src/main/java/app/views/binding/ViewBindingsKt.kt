package app.views.binding

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/**
 * This works only if the Activity implements ViewFinder. Otherwise the cast throws
 * ClassCastException, not null, so the nullable return covers only a missing view.
 */
fun Activity.findTvPrice(): TextView? = (this as ViewFinder).findTvPrice()

/**
 * The Fragment itself must implement ViewFinder, or the cast throws ClassCastException. The lookup
 * goes through the ViewFinder passed to findView, so a null result may also mean that lookup found
 * nothing.
 */
fun Fragment.findTvPrice(): TextView? = (this as ViewFinder).findTvPrice()

fun Activity.findTvPriceTitle(): TextView? = (this as ViewFinder).findTvPriceTitle()

fun Fragment.findTvPriceTitle(): TextView? = (this as ViewFinder).findTvPriceTitle()

fun Activity.findTvSubTitle(): TextView? = (this as ViewFinder).findTvSubTitle()

fun Fragment.findTvSubTitle(): TextView? = (this as ViewFinder).findTvSubTitle()

fun Activity.findTvTime(): TextView? = (this as ViewFinder).findTvTime()

fun Fragment.findTvTime(): TextView? = (this as ViewFinder).findTvTime()

fun Activity.findTvTimeTitle(): TextView? = (this as ViewFinder).findTvTimeTitle()

fun Fragment.findTvTimeTitle(): TextView? = (this as ViewFinder).findTvTimeTitle()

fun Activity.findTvTitle(): TextView? = (this as ViewFinder).findTvTitle()

fun Fragment.findTvTitle(): TextView? = (this as ViewFinder).findTvTitle()

fun Activity.findClNewGrab(): ConstraintLayout? = (this as ViewFinder).findClNewGrab()

fun Fragment.findClNewGrab(): ConstraintLayout? = (this as ViewFinder).findClNewGrab()

fun Activity.findPriceSplit(): View? = (this as ViewFinder).findPriceSplit()

fun Fragment.findPriceSplit(): View? = (this as ViewFinder).findPriceSplit()

fun Activity.findRecyclerView(): RecyclerView? = (this as ViewFinder).findRecyclerView()

fun Fragment.findRecyclerView(): RecyclerView? = (this as ViewFinder).findRecyclerView()

fun Activity.findTimeSplit(): View? = (this as ViewFinder).findTimeSplit()

fun Fragment.findTimeSplit(): View? = (this as ViewFinder).findTimeSplit()

fun Activity.findTvAdd(): BLTextView? = (this as ViewFinder).findTvAdd()

fun Fragment.findTvAdd(): BLTextView? = (this as ViewFinder).findTvAdd()

fun Activity.findTvClear(): BLTextView? = (this as ViewFinder).findTvClear()

fun Fragment.findTvClear(): BLTextView? = (this as ViewFinder).findTvClear()

fun Activity.findTvCount1(): TextView? = (this as ViewFinder).findTvCount1()

fun Fragment.findTvCount1(): TextView? = (this as ViewFinder).findTvCount1()

fun Activity.findTvCountTitle(): TextView? =
    (this as ViewFinder).findTvCountTitle()

fun Fragment.findTvCountTitle(): TextView? =
    (this as ViewFinder).findTvCountTitle()

fun Activity.findTvDelete(): BLTextView? = (this as ViewFinder).findTvDelete()

fun Fragment.findTvDelete(): BLTextView? = (this as ViewFinder).findTvDelete()
/**
 * The nullable cast lets a missing view come back as null, but a view of a different class under
 * this id throws ClassCastException. A layout change must keep tvDelete a BLTextView.
 */
fun ViewFinder.findTvDelete(): BLTextView? = findView(this, R.id.tvDelete) as BLTextView?
fun ViewFinder.findTvPrice(): TextView? = findView(this, R.id.tvPrice) as TextView?
fun ViewFinder.findTvPriceTitle(): TextView? = findView(this, R.id.tvPriceTitle) as TextView?
fun ViewFinder.findTvSubTitle(): TextView? = findView(this, R.id.tvSubTitle) as TextView?
fun ViewFinder.findTvTime(): TextView? = findView(this, R.id.tvTime) as TextView?
fun ViewFinder.findTvTimeTitle(): TextView? = findView(this, R.id.tvTimeTitle) as TextView?
fun ViewFinder.findTvTitle(): TextView? = findView(this, R.id.tvTitle) as TextView?
fun ViewFinder.findClNewGrab(): ConstraintLayout? = findView(this, R.id.clNewGrab) as ConstraintLayout?
fun ViewFinder.findPriceSplit(): View? = findView(this, R.id.priceSplit)
/**
 * The id is R.id.rv, not a name matching the function, so renaming the id in the layout must be
 * mirrored here.
 */
fun ViewFinder.findRecyclerView(): RecyclerView? = findView(this, R.id.rv) as RecyclerView?
fun ViewFinder.findTimeSplit(): View? = findView(this, R.id.timeSplit)
/**
 * The add, clear and delete lookups cast to BLTextView, while the other text lookups cast to
 * TextView. Swapping one of these views for a plain TextView makes the cast throw.
 */
fun ViewFinder.findTvAdd(): BLTextView? = findView(this, R.id.tvAdd) as BLTextView?
fun ViewFinder.findTvClear(): BLTextView? = findView(this, R.id.tvClear) as BLTextView?
fun ViewFinder.findTvCount1(): TextView? = findView(this, R.id.tvCount1) as TextView?
fun ViewFinder.findTvCountTitle(): TextView? = findView(this, R.id.tvCountTitle) as TextView?
