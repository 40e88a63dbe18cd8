package app.trace.views2

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.trace.R

/**
 * The receiver must also implement ViewFinder, otherwise the cast throws ClassCastException.
 */
public val Activity.empty_view_ll: LinearLayout
  get() {
    val finder = this as ViewFinder
    // The cast throws unless R.id.empty_view_ll is a LinearLayout.
    return finder.findView(finder, R.id.empty_view_ll) as LinearLayout
  }

public val Fragment.empty_view_ll: LinearLayout
  get() {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.empty_view_ll) as LinearLayout
  }

public val ViewFinder.empty_view_ll: LinearLayout
  get() {
    return findView(this, R.id.empty_view_ll) as LinearLayout
  }

public val Activity.tv_msg: TextView
  get() {
    val finder = this as ViewFinder
    // The cast throws unless R.id.tv_msg is a TextView.
    return finder.findView(finder, R.id.tv_msg) as TextView
  }

public val Fragment.tv_msg: TextView
  get() {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_msg) as TextView
  }

public val ViewFinder.tv_msg: TextView
  get() {
    return findView(this, R.id.tv_msg) as TextView
  }
