package app.ext.recyclerdialog

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * The Activity and Fragment getters cast the receiver to ViewFinder, so calling them on a host
 * that does not implement it throws ClassCastException. The result is null when findView finds
 * nothing, and a view of another type under this id fails the cast instead of yielding null.
 */
val Activity.rvContent: RecyclerView? get() = (this as ViewFinder).findView(this, R.id.rvContent) as RecyclerView?

val Fragment.rvContent: RecyclerView? get() = (this as ViewFinder).findView(this, R.id.rvContent) as RecyclerView?

val ViewFinder.rvContent: RecyclerView? get() = findView(this, R.id.rvContent) as RecyclerView?

val Activity.tvClose: BLTextView? get() = (this as ViewFinder).findView(this, R.id.tvClose) as BLTextView?

val Fragment.tvClose: BLTextView? get() = (this as ViewFinder).findView(this, R.id.tvClose) as BLTextView?

val ViewFinder.tvClose: BLTextView? get() = findView(this, R.id.tvClose) as BLTextView?

val Activity.tvDesc: BLTextView? get() = (this as ViewFinder).findView(this, R.id.tvDesc) as BLTextView?

val Fragment.tvDesc: BLTextView? get() = (this as ViewFinder).findView(this, R.id.tvDesc) as BLTextView?

val ViewFinder.tvDesc: BLTextView? get() = findView(this, R.id.tvDesc) as BLTextView?

val Activity.tvTitle: MediumBoldTextView? get() = (this as ViewFinder).findView(this, R.id.tvTitle) as MediumBoldTextView?

val Fragment.tvTitle: MediumBoldTextView? get() = (this as ViewFinder).findView(this, R.id.tvTitle) as MediumBoldTextView?

val ViewFinder.tvTitle: MediumBoldTextView? get() = findView(this, R.id.tvTitle) as MediumBoldTextView?
