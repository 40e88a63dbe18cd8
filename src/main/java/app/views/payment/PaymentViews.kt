package app.views.payment

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.tourists.R

/**
 * Each getter casts its receiver to ViewFinder, so it throws if the Activity or Fragment does not
 * implement it. A view of another type also throws, while a null from findView passes through.
 * Names such as toolbar also exist in other packages, so a file importing two of them must alias
 * one.
 */
val Activity.llContent: LinearLayout? get() = (this as ViewFinder).findView(this, R.id.llContent) as LinearLayout?

val Fragment.llContent: LinearLayout? get() = (this as ViewFinder).findView(this, R.id.llContent) as LinearLayout?

val Activity.rvPayChannels: NoScrollRecyclerView? get() = (this as ViewFinder).findView(this, R.id.rvPayChannels) as NoScrollRecyclerView?

val Fragment.rvPayChannels: NoScrollRecyclerView? get() = (this as ViewFinder).findView(this, R.id.rvPayChannels) as NoScrollRecyclerView?

val Activity.toolbar: BltToolbar? get() = (this as ViewFinder).findView(this, R.id.toolbar) as BltToolbar?

val Fragment.toolbar: BltToolbar? get() = (this as ViewFinder).findView(this, R.id.toolbar) as BltToolbar?

val Activity.tvAmount: MediumBoldTextView? get() = (this as ViewFinder).findView(this, R.id.tvAmount) as MediumBoldTextView?

val Fragment.tvAmount: MediumBoldTextView? get() = (this as ViewFinder).findView(this, R.id.tvAmount) as MediumBoldTextView?

val Activity.tvTitleText: MediumBoldTextView? get() = (this as ViewFinder).findView(this, R.id.tvTitleText) as MediumBoldTextView?

val Fragment.tvTitleText: MediumBoldTextView? get() = (this as ViewFinder).findView(this, R.id.tvTitleText) as MediumBoldTextView?

val ViewFinder.llContent: LinearLayout? get() = findView(this, R.id.llContent) as LinearLayout?

val ViewFinder.rvPayChannels: NoScrollRecyclerView? get() = findView(this, R.id.rvPayChannels) as NoScrollRecyclerView?

val ViewFinder.toolbar: BltToolbar? get() = findView(this, R.id.toolbar) as BltToolbar?

val ViewFinder.tvAmount: MediumBoldTextView? get() = findView(this, R.id.tvAmount) as MediumBoldTextView?

val ViewFinder.tvTitleText: MediumBoldTextView? get() = findView(this, R.id.tvTitleText) as MediumBoldTextView?
