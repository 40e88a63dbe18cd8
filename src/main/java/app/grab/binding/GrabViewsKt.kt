package app.grab.binding

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * View lookups by id; activities and fragments are treated as a [ViewFinder].
 */

val Activity.tvLookAmount: TextView
    get() = (this as ViewFinder).run { findView(this, R.id.tvLookAmount) as TextView }

/**
 * The cast to ViewFinder is unchecked, so a fragment that does not implement it throws
 * ClassCastException on first access rather than failing at compile time.
 */
val Fragment.tvLookAmount: TextView
    get() = (this as ViewFinder).run { findView(this, R.id.tvLookAmount) as TextView }

/**
 * The other overloads delegate here in effect; the returned view is cast without a null check, so
 * an id absent from the current layout fails with an exception instead of yielding null.
 */
val ViewFinder.tvLookAmount: TextView
    get() = findView(this, R.id.tvLookAmount) as TextView

/**
 * The cast targets MediumBoldTextView, so a layout that declares tvPushCount as a plain TextView
 * fails at runtime even though its text could still be set.
 */
val Activity.tvPushCount: MediumBoldTextView
    get() = (this as ViewFinder).run { findView(this, R.id.tvPushCount) as MediumBoldTextView }

val Fragment.tvPushCount: MediumBoldTextView
    get() = (this as ViewFinder).run { findView(this, R.id.tvPushCount) as MediumBoldTextView }

val ViewFinder.tvPushCount: MediumBoldTextView
    get() = findView(this, R.id.tvPushCount) as MediumBoldTextView

val Activity.tvSignMoney: TextView
    get() = (this as ViewFinder).run { findView(this, R.id.tvSignMoney) as TextView }

val Fragment.tvSignMoney: TextView
    get() = (this as ViewFinder).run { findView(this, R.id.tvSignMoney) as TextView }

val ViewFinder.tvSignMoney: TextView
    get() = findView(this, R.id.tvSignMoney) as TextView

val Activity.tvSignNum: TextView
    get() = (this as ViewFinder).run { findView(this, R.id.tvSignNum) as TextView }

val Fragment.tvSignNum: TextView
    get() = (this as ViewFinder).run { findView(this, R.id.tvSignNum) as TextView }

val ViewFinder.tvSignNum: TextView
    get() = findView(this, R.id.tvSignNum) as TextView

/**
 * Each access repeats the lookup, so callers that touch the same view often may want to hold the
 * result in a local.
 */
val Activity.banner: ImageView
    get() = (this as ViewFinder).run { findView(this, R.id.banner) as ImageView }

val Fragment.banner: ImageView
    get() = (this as ViewFinder).run { findView(this, R.id.banner) as ImageView }

val ViewFinder.banner: ImageView
    get() = findView(this, R.id.banner) as ImageView

val Activity.llAdvanceGrabTime: LinearLayout
    get() = (this as ViewFinder).run { findView(this, R.id.llAdvanceGrabTime) as LinearLayout }

val Fragment.llAdvanceGrabTime: LinearLayout
    get() = (this as ViewFinder).run { findView(this, R.id.llAdvanceGrabTime) as LinearLayout }

val ViewFinder.llAdvanceGrabTime: LinearLayout
    get() = findView(this, R.id.llAdvanceGrabTime) as LinearLayout

/**
 * BLLinearLayout and BLConstraintLayout come from the background library; the layout must declare
 * these exact classes for the casts here and below to succeed.
 */
val Activity.llGrab: BLLinearLayout
    get() = (this as ViewFinder).run { findView(this, R.id.llGrab) as BLLinearLayout }

val Fragment.llGrab: BLLinearLayout
    get() = (this as ViewFinder).run { findView(this, R.id.llGrab) as BLLinearLayout }

val ViewFinder.llGrab: BLLinearLayout
    get() = findView(this, R.id.llGrab) as BLLinearLayout

val Activity.llHead: BLConstraintLayout
    get() = (this as ViewFinder).run { findView(this, R.id.llHead) as BLConstraintLayout }

val Fragment.llHead: BLConstraintLayout
    get() = (this as ViewFinder).run { findView(this, R.id.llHead) as BLConstraintLayout }

val ViewFinder.llHead: BLConstraintLayout
    get() = findView(this, R.id.llHead) as BLConstraintLayout

val Activity.llLookAccount: LinearLayout
    get() = (this as ViewFinder).run { findView(this, R.id.llLookAccount) as LinearLayout }

val Fragment.llLookAccount: LinearLayout
    get() = (this as ViewFinder).run { findView(this, R.id.llLookAccount) as LinearLayout }

val ViewFinder.llLookAccount: LinearLayout
    get() = findView(this, R.id.llLookAccount) as LinearLayout

val Activity.llSignMoney: LinearLayout
    get() = (this as ViewFinder).run { findView(this, R.id.llSignMoney) as LinearLayout }

val Fragment.llSignMoney: LinearLayout
    get() = (this as ViewFinder).run { findView(this, R.id.llSignMoney) as LinearLayout }

val ViewFinder.llSignMoney: LinearLayout
    get() = findView(this, R.id.llSignMoney) as LinearLayout

val Activity.llSignNum: LinearLayout
    get() = (this as ViewFinder).run { findView(this, R.id.llSignNum) as LinearLayout }

val Fragment.llSignNum: LinearLayout
    get() = (this as ViewFinder).run { findView(this, R.id.llSignNum) as LinearLayout }

val ViewFinder.llSignNum: LinearLayout
    get() = findView(this, R.id.llSignNum) as LinearLayout

/**
 * The RecyclerView is returned as found; an adapter and layout manager are not set here.
 */
val Activity.rvGrab: RecyclerView
    get() = (this as ViewFinder).run { findView(this, R.id.rvGrab) as RecyclerView }

val Fragment.rvGrab: RecyclerView
    get() = (this as ViewFinder).run { findView(this, R.id.rvGrab) as RecyclerView }

val ViewFinder.rvGrab: RecyclerView
    get() = findView(this, R.id.rvGrab) as RecyclerView

/**
 * tvAdvanceGrabTime and llAdvanceGrabTime are separate lookups, so showing or hiding the row and
 * setting its text are independent calls.
 */
val Activity.tvAdvanceGrabTime: TextView
    get() = (this as ViewFinder).run { findView(this, R.id.tvAdvanceGrabTime) as TextView }

val Fragment.tvAdvanceGrabTime: TextView
    get() = (this as ViewFinder).run { findView(this, R.id.tvAdvanceGrabTime) as TextView }

val ViewFinder.tvAdvanceGrabTime: TextView
    get() = findView(this, R.id.tvAdvanceGrabTime) as TextView
