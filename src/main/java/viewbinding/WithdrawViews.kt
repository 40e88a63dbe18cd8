/*
 * Extension properties look up views of a withdraw screen by resource id through ViewFinder. Each
 * view gets three getters: the Activity and Fragment versions cast the receiver to ViewFinder and
 * call findView with it as both receiver and argument, while the ViewFinder version calls findView
 * directly. The getters keep no state, so every read calls findView again. All results are
 * nullable, so callers must handle a missing view.
 */
package viewbinding

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R

/**
 * The cast to ViewFinder is not checked at compile time; an Activity that does not implement it
 * throws ClassCastException here.
 */
val Activity.tvWithdrawPriceTitle: MediumBoldTextView?
    get() = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tvWithdrawPriceTitle) }

/**
 * Takes the same path as the Activity getter, so the Fragment must implement ViewFinder as well.
 */
val Fragment.tvWithdrawPriceTitle: MediumBoldTextView?
    get() = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tvWithdrawPriceTitle) }

/**
 * The nullable cast lets null through but throws ClassCastException if the view at this id is of
 * another type.
 */
val ViewFinder.tvWithdrawPriceTitle: MediumBoldTextView?
    get() = findView(this, R.id.tvWithdrawPriceTitle) as MediumBoldTextView?

val Activity.view_divider: View?
    get() = (this as ViewFinder).let { it.findView(it, R.id.view_divider) }

/**
 * Typed as plain View, so no narrowing of the found view takes place.
 */
val Fragment.view_divider: View?
    get() = (this as ViewFinder).let { it.findView(it, R.id.view_divider) }

/**
 * Relies on type inference from the declared View? type instead of an explicit cast.
 */
val ViewFinder.view_divider: View?
    get() = findView(this, R.id.view_divider)

/**
 * The type argument given to findView fixes the expected view class for this id.
 */
val Activity.clMobile: BLConstraintLayout?
    get() = (this as ViewFinder).let { it.findView<BLConstraintLayout?>(it, R.id.clMobile) }

val Fragment.clMobile: BLConstraintLayout?
    get() = (this as ViewFinder).let { it.findView<BLConstraintLayout?>(it, R.id.clMobile) }

/**
 * A mismatch between this declared type and the layout's view class only shows up at runtime, as a
 * ClassCastException.
 */
val ViewFinder.clMobile: BLConstraintLayout?
    get() = findView(this, R.id.clMobile) as BLConstraintLayout?

val Activity.etPrice: EditText?
    get() = (this as ViewFinder).let { it.findView<EditText?>(it, R.id.etPrice) }

/**
 * EditText lookup; a null result means the id was not found through this host.
 */
val Fragment.etPrice: EditText?
    get() = (this as ViewFinder).let { it.findView<EditText?>(it, R.id.etPrice) }

val ViewFinder.etPrice: EditText?
    get() = findView(this, R.id.etPrice) as EditText?

val Activity.tool_bar: BltToolbar?
    get() = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.tool_bar) }

/**
 * Toolbar lookup; like the others, it returns a new findView result on every access.
 */
val Fragment.tool_bar: BltToolbar?
    get() = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.tool_bar) }

val ViewFinder.tool_bar: BltToolbar?
    get() = findView(this, R.id.tool_bar) as BltToolbar?

val Activity.tvAllWithdraw: BLTextView?
    get() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.tvAllWithdraw) }

val Fragment.tvAllWithdraw: BLTextView?
    get() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.tvAllWithdraw) }

/**
 * Same nullable cast rule as the other ViewFinder getters.
 */
val ViewFinder.tvAllWithdraw: BLTextView?
    get() = findView(this, R.id.tvAllWithdraw) as BLTextView?

val Activity.tvMobile: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvMobile) }

val Fragment.tvMobile: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvMobile) }

/**
 * Declared as TextView?, so any TextView subclass at this id passes the cast.
 */
val ViewFinder.tvMobile: TextView?
    get() = findView(this, R.id.tvMobile) as TextView?

val Activity.tvRefreshAli: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvRefreshAli) }

val Fragment.tvRefreshAli: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvRefreshAli) }

/**
 * Same cast rule; a differently typed view at this id throws.
 */
val ViewFinder.tvRefreshAli: TextView?
    get() = findView(this, R.id.tvRefreshAli) as TextView?

val Activity.tvTotalWithdraw: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTotalWithdraw) }

val Fragment.tvTotalWithdraw: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTotalWithdraw) }

/**
 * Same lookup and cast pattern as above.
 */
val ViewFinder.tvTotalWithdraw: TextView?
    get() = findView(this, R.id.tvTotalWithdraw) as TextView?

val Activity.tvUnit: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvUnit) }

val Fragment.tvUnit: TextView?
    get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvUnit) }

/**
 * Same lookup and cast pattern as above.
 */
val ViewFinder.tvUnit: TextView?
    get() = findView(this, R.id.tvUnit) as TextView?

val Activity.tvWithdraw: BLTextView?
    get() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.tvWithdraw) }

/**
 * Fragment getter; throws ClassCastException if the Fragment is not a ViewFinder.
 */
val Fragment.tvWithdraw: BLTextView?
    get() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.tvWithdraw) }

/**
 * Last lookup; null passes through the cast, a view of another type at this id throws.
 */
val ViewFinder.tvWithdraw: BLTextView?
    get() = findView(this, R.id.tvWithdraw) as BLTextView?
