package app.ui.qrdialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

// Activities and fragments using these are expected to implement ViewFinder.

internal val Activity.ivClose: ImageView? get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.ivClose) }

internal val Fragment.ivClose: ImageView? get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.ivClose) }

internal val ViewFinder.ivClose: ImageView? get() = findView(this, R.id.ivClose) as ImageView?

internal val Activity.ivQrCode: ImageView? get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.ivQrCode) }

internal val Fragment.ivQrCode: ImageView? get() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.ivQrCode) }

internal val ViewFinder.ivQrCode: ImageView? get() = findView(this, R.id.ivQrCode) as ImageView?

internal val Activity.tvOk: BLTextView? get() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.tvOk) }

internal val Fragment.tvOk: BLTextView? get() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.tvOk) }

internal val ViewFinder.tvOk: BLTextView? get() = findView(this, R.id.tvOk) as BLTextView?

internal val Activity.tvTip: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTip) }

internal val Fragment.tvTip: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTip) }

internal val ViewFinder.tvTip: TextView? get() = findView(this, R.id.tvTip) as TextView?
