package jalvavex

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.gardevik.homemodule.R
import app.view.host.ViewFinder

// Activity and Fragment receivers are expected to implement ViewFinder.

fun Activity.getClJalvaVex(): ConstraintLayout {
    // R comes from com.gardevik.homemodule here, so cl_house_msg must be an id declared in that
    // module's resources.
    return with(this as ViewFinder) { findView(R.id.cl_house_msg) }
}

/**
 * A Fragment that does not implement ViewFinder fails this cast at runtime with
 * ClassCastException, not at compile time.
 */
fun Fragment.getClJalvaVex(): ConstraintLayout {
    return with(this as ViewFinder) { findView(R.id.cl_house_msg) }
}

/**
 * This overload avoids the cast. It returns whatever findView gives for cl_house_msg, typed as
 * ConstraintLayout.
 */
fun ViewFinder.getClJalvaVex(): ConstraintLayout {
    return findView(R.id.cl_house_msg)
}

fun Activity.getIvHot(): ImageView {
    return with(this as ViewFinder) { findView(R.id.iv_hot) }
}

fun Fragment.getIvHot(): ImageView {
    return with(this as ViewFinder) { findView(R.id.iv_hot) }
}

fun ViewFinder.getIvHot(): ImageView {
    return findView(R.id.iv_hot)
}

fun Activity.getIvTriangle(): ImageView {
    return with(this as ViewFinder) { findView(R.id.iv_triangle) }
}

fun Fragment.getIvTriangle(): ImageView {
    return with(this as ViewFinder) { findView(R.id.iv_triangle) }
}

fun ViewFinder.getIvTriangle(): ImageView {
    return findView(R.id.iv_triangle)
}

fun Activity.getTvCnt(): TextView {
    return with(this as ViewFinder) { findView(R.id.tv_cnt) }
}

fun Fragment.getTvCnt(): TextView {
    return with(this as ViewFinder) { findView(R.id.tv_cnt) }
}

fun ViewFinder.getTvCnt(): TextView {
    return findView(R.id.tv_cnt)
}

fun Activity.getTvRent(): TextView {
    return with(this as ViewFinder) { findView(R.id.tv_rent) }
}

fun Fragment.getTvRent(): TextView {
    return with(this as ViewFinder) { findView(R.id.tv_rent) }
}

fun ViewFinder.getTvRent(): TextView {
    return findView(R.id.tv_rent)
}
