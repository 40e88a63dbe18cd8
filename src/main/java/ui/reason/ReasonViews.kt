package ui.reason

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R
import app.view.host.ViewFinder

/**
 * The cast to ViewFinder throws if the Activity or Fragment does not implement it. The lookup
 * result is nullable, so callers must handle an absent RecyclerView.
 */
val Activity.rv_reasons: RecyclerView? get() = (this as ViewFinder).findView(this, R.id.rv_reasons) as RecyclerView?
val Fragment.rv_reasons: RecyclerView? get() = (this as ViewFinder).findView(this, R.id.rv_reasons) as RecyclerView?
val ViewFinder.rv_reasons: RecyclerView? get() = findView(this, R.id.rv_reasons) as RecyclerView?
val Activity.tv_cancel: BltTextView? get() = (this as ViewFinder).findView(this, R.id.tv_cancel) as BltTextView?
val Fragment.tv_cancel: BltTextView? get() = (this as ViewFinder).findView(this, R.id.tv_cancel) as BltTextView?
val ViewFinder.tv_cancel: BltTextView? get() = findView(this, R.id.tv_cancel) as BltTextView?
val Activity.tv_submit: BltTextView? get() = (this as ViewFinder).findView(this, R.id.tv_submit) as BltTextView?
val Fragment.tv_submit: BltTextView? get() = (this as ViewFinder).findView(this, R.id.tv_submit) as BltTextView?
val ViewFinder.tv_submit: BltTextView? get() = findView(this, R.id.tv_submit) as BltTextView?
val Activity.tv_tips: BltTextView? get() = (this as ViewFinder).findView(this, R.id.tv_tips) as BltTextView?
val Fragment.tv_tips: BltTextView? get() = (this as ViewFinder).findView(this, R.id.tv_tips) as BltTextView?
val ViewFinder.tv_tips: BltTextView? get() = findView(this, R.id.tv_tips) as BltTextView?
