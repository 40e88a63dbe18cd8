package app.homemodule.views3

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BLTextSwitcher
import com.gardevik.homemodule.R

/**
 * The receiver must also implement ViewFinder, otherwise the cast throws ClassCastException.
 */
public val Activity.ivPhoto: ImageView
  get() {
    val finder = this as ViewFinder
    // The cast throws if R.id.ivPhoto is not an ImageView.
    return finder.findView(finder, R.id.ivPhoto) as ImageView
  }

/**
 * Same lookup for a Fragment, which must also implement ViewFinder.
 */
public val Fragment.ivPhoto: ImageView
  get() {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.ivPhoto) as ImageView
  }

public val ViewFinder.ivPhoto: ImageView
  get() {
    return findView(this, R.id.ivPhoto) as ImageView
  }

public val Activity.textSwitcher: BLTextSwitcher
  get() {
    val finder = this as ViewFinder
    // The cast throws unless R.id.textSwitcher is a BLTextSwitcher.
    return finder.findView(finder, R.id.textSwitcher) as BLTextSwitcher
  }

public val Fragment.textSwitcher: BLTextSwitcher
  get() {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.textSwitcher) as BLTextSwitcher
  }

public val ViewFinder.textSwitcher: BLTextSwitcher
  get() {
    return findView(this, R.id.textSwitcher) as BLTextSwitcher
  }
