package app.slideback

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R
import com.gardevik.base.widget.SlideBackView

// The host is expected to implement ViewFinder; other hosts fail the cast.
fun Activity.getSlideBackView(): SlideBackView? {
    val finder = this as ViewFinder
    // A null lookup result passes through the nullable cast; a view of another class under this id
    // throws ClassCastException.
    return finder.findView(finder, R.id.slideBackView) as SlideBackView?
}

fun Fragment.getSlideBackView(): SlideBackView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.slideBackView) as SlideBackView?
}

fun ViewFinder.getSlideBackView(): SlideBackView? {
    return findView(this, R.id.slideBackView) as SlideBackView?
}
