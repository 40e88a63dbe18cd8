package app.ui.tipdialog

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.topic.R

// Activities and fragments using these are expected to implement ViewFinder.

internal val Activity.tvClose: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvClose) }

internal val Fragment.tvClose: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvClose) }

internal val ViewFinder.tvClose: TextView? get() = findView(this, R.id.tvClose) as TextView?

internal val Activity.tvConfirm: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvConfirm) }

internal val Fragment.tvConfirm: TextView? get() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvConfirm) }

internal val ViewFinder.tvConfirm: TextView? get() = findView(this, R.id.tvConfirm) as TextView?
