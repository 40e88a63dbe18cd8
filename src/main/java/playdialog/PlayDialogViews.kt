package playdialog

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * The Activity and Fragment getters cast the receiver to ViewFinder, so calling them on a host
 * that does not implement it throws ClassCastException rather than returning null. A missing view
 * yields null, but a view of another type under btnCancelPlay throws. The same pattern holds for
 * every getter below.
 */
val Activity.btnCancelPlay: TextView?
    get() = (this as ViewFinder).findView(this, R.id.btnCancelPlay) as TextView?

val Fragment.btnCancelPlay: TextView?
    get() = (this as ViewFinder).findView(this, R.id.btnCancelPlay) as TextView?

val ViewFinder.btnCancelPlay: TextView?
    get() = findView(this, R.id.btnCancelPlay) as TextView?

val Activity.btnConfirmPlay: TextView?
    get() = (this as ViewFinder).findView(this, R.id.btnConfirmPlay) as TextView?

val Fragment.btnConfirmPlay: TextView?
    get() = (this as ViewFinder).findView(this, R.id.btnConfirmPlay) as TextView?

val ViewFinder.btnConfirmPlay: TextView?
    get() = findView(this, R.id.btnConfirmPlay) as TextView?

val Activity.tvContent: TextView?
    get() = (this as ViewFinder).findView(this, R.id.tvContent) as TextView?

val Fragment.tvContent: TextView?
    get() = (this as ViewFinder).findView(this, R.id.tvContent) as TextView?

val ViewFinder.tvContent: TextView?
    get() = findView(this, R.id.tvContent) as TextView?

val Activity.tvTitle: MediumBoldTextView?
    get() = (this as ViewFinder).findView(this, R.id.tvTitle) as MediumBoldTextView?

val Fragment.tvTitle: MediumBoldTextView?
    get() = (this as ViewFinder).findView(this, R.id.tvTitle) as MediumBoldTextView?

val ViewFinder.tvTitle: MediumBoldTextView?
    get() = findView(this, R.id.tvTitle) as MediumBoldTextView?
