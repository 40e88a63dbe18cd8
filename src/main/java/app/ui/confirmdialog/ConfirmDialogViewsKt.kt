package app.ui.confirmdialog

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

// Activities and fragments using these are expected to implement ViewFinder.

internal val Activity.btnConfirm: BLTextView? get() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.btn_confirm) }

internal val Fragment.btnConfirm: BLTextView? get() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.btn_confirm) }

internal val ViewFinder.btnConfirm: BLTextView? get() = findView(this, R.id.btn_confirm) as BLTextView?

internal val Activity.tvReason: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_reason) }

internal val Fragment.tvReason: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_reason) }

internal val ViewFinder.tvReason: TextView? get() = findView(this, R.id.tv_reason) as TextView?

internal val Activity.tvTitle: MediumBoldTextView? get() = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tv_title) }

internal val Fragment.tvTitle: MediumBoldTextView? get() = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tv_title) }

internal val ViewFinder.tvTitle: MediumBoldTextView? get() = findView(this, R.id.tv_title) as MediumBoldTextView?
