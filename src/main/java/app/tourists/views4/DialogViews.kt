package app.tourists.views4

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Each Activity and Fragment accessor here casts its receiver to ViewFinder and throws if it does
 * not implement it.
 */
public val Activity.tvCancel: BLTextView
  get() {
    val finder = this as ViewFinder
    // The cast throws unless R.id.tvCancel is a BLTextView.
    return finder.findView(finder, R.id.tvCancel) as BLTextView
  }

public val Fragment.tvCancel: BLTextView
  get() {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvCancel) as BLTextView
  }

public val ViewFinder.tvCancel: BLTextView
  get() {
    return findView(this, R.id.tvCancel) as BLTextView
  }

public val Activity.tvConfirm: BLTextView
  get() {
    val finder = this as ViewFinder
    // The cast throws unless R.id.tvConfirm is a BLTextView.
    return finder.findView(finder, R.id.tvConfirm) as BLTextView
  }

public val Fragment.tvConfirm: BLTextView
  get() {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvConfirm) as BLTextView
  }

public val ViewFinder.tvConfirm: BLTextView
  get() {
    return findView(this, R.id.tvConfirm) as BLTextView
  }

public val Activity.tvContent: TextView
  get() {
    val finder = this as ViewFinder
    // tvContent needs only to be a TextView.
    return finder.findView(finder, R.id.tvContent) as TextView
  }

public val Fragment.tvContent: TextView
  get() {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvContent) as TextView
  }

public val ViewFinder.tvContent: TextView
  get() {
    return findView(this, R.id.tvContent) as TextView
  }

public val Activity.tvTitle: MediumBoldTextView
  get() {
    val finder = this as ViewFinder
    // The cast throws unless R.id.tvTitle is a MediumBoldTextView.
    return finder.findView(finder, R.id.tvTitle) as MediumBoldTextView
  }

public val Fragment.tvTitle: MediumBoldTextView
  get() {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvTitle) as MediumBoldTextView
  }

public val ViewFinder.tvTitle: MediumBoldTextView
  get() {
    return findView(this, R.id.tvTitle) as MediumBoldTextView
  }

public val Activity.viewDivider: View
  get() {
    val finder = this as ViewFinder
    // Returned as the plain View from findView, so no cast is applied.
    return finder.findView(finder, R.id.viewDivider)
  }

public val Fragment.viewDivider: View
  get() {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.viewDivider)
  }

public val ViewFinder.viewDivider: View
  get() {
    return findView(this, R.id.viewDivider)
  }
