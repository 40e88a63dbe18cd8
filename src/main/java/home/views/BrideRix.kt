package home.views

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * The receiver must implement ViewFinder, or the cast throws ClassCastException instead of
 * returning null. A null result means no view with this id was found; a view of another type makes
 * the as-cast throw. Each property repeats the lookup on every read, because the inline getter
 * keeps no reference, so store the result in a local when it is used several times.
 */
val Activity.button1: BLTextView?
    inline get() =
        (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.button1) }

val Fragment.button1: BLTextView?
    inline get() =
        (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.button1) }

val ViewFinder.button1: BLTextView?
    inline get() =
        findView(this, R.id.button1) as BLTextView?

val Activity.ivAvatar: ImageView?
    inline get() =
        (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.ivAvatar) }

val Fragment.ivAvatar: ImageView?
    inline get() =
        (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.ivAvatar) }

val ViewFinder.ivAvatar: ImageView?
    inline get() =
        findView(this, R.id.ivAvatar) as ImageView?

val Activity.text1: TextView?
    inline get() =
        (this as ViewFinder).let { it.findView<TextView?>(it, R.id.text1) }

val Fragment.text1: TextView?
    inline get() =
        (this as ViewFinder).let { it.findView<TextView?>(it, R.id.text1) }

val ViewFinder.text1: TextView?
    inline get() =
        findView(this, R.id.text1) as TextView?

val Activity.tvNickname: MediumBoldTextView?
    inline get() =
        (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tvNickname) }

val Fragment.tvNickname: MediumBoldTextView?
    inline get() =
        (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tvNickname) }

val ViewFinder.tvNickname: MediumBoldTextView?
    inline get() =
        findView(this, R.id.tvNickname) as MediumBoldTextView?
