package ui.dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardevik.homemodule.R
import app.view.host.ViewFinder

/**
 * These ids come from the homemodule R class. A host whose layout lacks them gets null, while a
 * host that is not a ViewFinder throws.
 */
val Activity.ivBgTop: ImageView? get() = (this as ViewFinder).findView(this, R.id.ivBgTop) as ImageView?
val Fragment.ivBgTop: ImageView? get() = (this as ViewFinder).findView(this, R.id.ivBgTop) as ImageView?
val ViewFinder.ivBgTop: ImageView? get() = findView(this, R.id.ivBgTop) as ImageView?
val Activity.tvTitle: TextView? get() = (this as ViewFinder).findView(this, R.id.tvTitle) as TextView?
val Fragment.tvTitle: TextView? get() = (this as ViewFinder).findView(this, R.id.tvTitle) as TextView?
val ViewFinder.tvTitle: TextView? get() = findView(this, R.id.tvTitle) as TextView?
val Activity.tvMessage: TextView? get() = (this as ViewFinder).findView(this, R.id.tvMessage) as TextView?
val Fragment.tvMessage: TextView? get() = (this as ViewFinder).findView(this, R.id.tvMessage) as TextView?
val ViewFinder.tvMessage: TextView? get() = findView(this, R.id.tvMessage) as TextView?
val Activity.tvCancel: TextView? get() = (this as ViewFinder).findView(this, R.id.tvCancel) as TextView?
val Fragment.tvCancel: TextView? get() = (this as ViewFinder).findView(this, R.id.tvCancel) as TextView?
val ViewFinder.tvCancel: TextView? get() = findView(this, R.id.tvCancel) as TextView?
val Activity.tvConfirm: TextView? get() = (this as ViewFinder).findView(this, R.id.tvConfirm) as TextView?
val Fragment.tvConfirm: TextView? get() = (this as ViewFinder).findView(this, R.id.tvConfirm) as TextView?
val ViewFinder.tvConfirm: TextView? get() = findView(this, R.id.tvConfirm) as TextView?
