package app.views2

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.base.utils.DottedView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * The receiver is cast to ViewFinder, so calling this on a Fragment that does not implement
 * ViewFinder throws ClassCastException.
 */
fun Fragment.findTopDotted(): DottedView{
    return with(this as ViewFinder) { findView<DottedView>(R.id.topDotted) }
}
/**
 * Same cast rule as the other Fragment lookups; the id must resolve to a LinearLayout in the
 * inflated layout.
 */
fun Fragment.findLlContent(): LinearLayout{
    return with(this as ViewFinder) { findView<LinearLayout>(R.id.llContent) }
}
fun Fragment.findTvTitle(): MediumBoldTextView{
    return with(this as ViewFinder) { findView<MediumBoldTextView>(R.id.tvTitle) }
}
fun Fragment.findTvNumber(): BLTextView{
    return with(this as ViewFinder) { findView<BLTextView>(R.id.tvNumber) }
}

/**
 * Activity variants repeat the Fragment ones and likewise require the Activity to implement
 * ViewFinder.
 */
fun Activity.findLlContent(): LinearLayout{
    return with(this as ViewFinder) { findView<LinearLayout>(R.id.llContent) }
}
fun Activity.findTopDotted(): DottedView{
    return with(this as ViewFinder) { findView<DottedView>(R.id.topDotted) }
}
fun Activity.findBottomDotted(): DottedView{
    return with(this as ViewFinder) { findView<DottedView>(R.id.bottomDotted) }
}
fun Activity.findTvTitle(): MediumBoldTextView{
    return with(this as ViewFinder) { findView<MediumBoldTextView>(R.id.tvTitle) }
}
fun Activity.findTvNumber(): BLTextView{
    return with(this as ViewFinder) { findView<BLTextView>(R.id.tvNumber) }
}
fun Activity.findTvContent(): TextView{
    return with(this as ViewFinder) { findView<TextView>(R.id.tvContent) }
}
fun Fragment.findTvContent(): TextView{
    return with(this as ViewFinder) { findView<TextView>(R.id.tvContent) }
}
fun Fragment.findBottomDotted(): DottedView {
    return with(this as ViewFinder) { findView<DottedView>(R.id.bottomDotted) }
}
/**
 * The ViewFinder variants skip the cast; the Fragment and Activity versions delegate to the same
 * findView call.
 */
fun ViewFinder.findLlContent(): LinearLayout{
    return findView<LinearLayout>(R.id.llContent)
}
fun ViewFinder.findTvContent(): TextView{
    return findView<TextView>(R.id.tvContent)
}
fun ViewFinder.findTopDotted(): DottedView {
    return findView<DottedView>(R.id.topDotted)
}
fun ViewFinder.findBottomDotted(): DottedView {
    return findView<DottedView>(R.id.bottomDotted)
}
/**
 * The view type is inferred from the return type, so changing it changes the type findView is
 * asked for.
 */
fun ViewFinder.findTvTitle(): MediumBoldTextView {
    return findView(R.id.tvTitle)
}
fun ViewFinder.findTvNumber(): BLTextView {
    return findView(R.id.tvNumber)
}
