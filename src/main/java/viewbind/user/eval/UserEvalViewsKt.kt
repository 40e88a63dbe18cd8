package viewbind.user.eval

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R

/**
 * Returns null when the receiver's layout has no view with this id.
 */
@JvmName("findIvCover")
fun View.ivCover(): ImageView? {
    return findViewById(R.id.ivCover)
}

@JvmName("findTvEval")
fun View.tvEval(): TextView? {
    return findViewById(R.id.tvEval)
}

@JvmName("findTvEvalDesc")
fun View.tvEvalDesc(): TextView? {
    return findViewById(R.id.tvEvalDesc)
}

@JvmName("findTvEvalTime")
fun View.tvEvalTime(): TextView? {
    return findViewById(R.id.tvEvalTime)
}

/**
 * The declared type is MediumBoldTextView, so a plain TextView under this id fails with a cast
 * error.
 */
@JvmName("findTvName")
fun View.tvName(): MediumBoldTextView? {
    return findViewById(R.id.tvName)
}
