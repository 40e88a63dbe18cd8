package message.views

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.elvalio.baseui.widget.RoundedImageView
import com.noober.background.view.BLTextView
import com.gardevik.message.R

/**
 * As with the home views, the Activity and Fragment getters cast the receiver to ViewFinder and
 * throw if it does not implement it, while the ViewFinder getter needs no cast. Only an absent id
 * yields null; a view whose class differs from RoundedImageView, TextView or BLTextView makes the
 * nullable cast throw ClassCastException.
 */
val Activity.iv_avatar: RoundedImageView?
    inline get() =
        (this as ViewFinder).let { it.findView<RoundedImageView?>(it, R.id.iv_avatar) }

val Fragment.iv_avatar: RoundedImageView?
    inline get() =
        (this as ViewFinder).let { it.findView<RoundedImageView?>(it, R.id.iv_avatar) }

val ViewFinder.iv_avatar: RoundedImageView?
    inline get() =
        findView(this, R.id.iv_avatar) as RoundedImageView?

val Activity.tv_name: TextView?
    inline get() =
        (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_name) }

val Fragment.tv_name: TextView?
    inline get() =
        (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_name) }

val ViewFinder.tv_name: TextView?
    inline get() =
        findView(this, R.id.tv_name) as TextView?

val Activity.tv_red_dot: BLTextView?
    inline get() =
        (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.tv_red_dot) }

val Fragment.tv_red_dot: BLTextView?
    inline get() =
        (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.tv_red_dot) }

val ViewFinder.tv_red_dot: BLTextView?
    inline get() =
        findView(this, R.id.tv_red_dot) as BLTextView?

val Activity.tv_time: TextView?
    inline get() =
        (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_time) }

val Fragment.tv_time: TextView?
    inline get() =
        (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_time) }

val ViewFinder.tv_time: TextView?
    inline get() =
        findView(this, R.id.tv_time) as TextView?

val Activity.v_divide_line: View?
    inline get() =
        (this as ViewFinder).let { it.findView(it, R.id.v_divide_line) }

/**
 * No cast is applied to the result here, because every view is already a View, so this lookup
 * cannot throw for a mismatched view type.
 */
val Fragment.v_divide_line: View?
    inline get() =
        (this as ViewFinder).let { it.findView(it, R.id.v_divide_line) }

/**
 * The receiver is passed as both the finder and the host argument, matching the other getters.
 */
val ViewFinder.v_divide_line: View?
    inline get() =
        findView(this, R.id.v_divide_line)
