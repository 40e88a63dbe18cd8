package view.usercard

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import app.view.host.findView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

// Activities and fragments using these properties are expected to implement ViewFinder.
val Activity.iv_avatar: ImageView
    get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.iv_avatar) } as ImageView

/**
 * The ids come from the tourists module. A fragment that is not a ViewFinder fails at the first
 * cast.
 */
val Fragment.iv_avatar: ImageView
    get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.iv_avatar) } as ImageView

val Activity.tv_content: TextView
    get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_content) } as TextView

val Fragment.tv_content: TextView
    get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_content) } as TextView

val Activity.tv_date_time: TextView
    get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_date_time) } as TextView

val Fragment.tv_date_time: TextView
    get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_date_time) } as TextView

/**
 * The result must be a MediumBoldTextView. A plain TextView under this id fails at the cast.
 */
val Activity.tv_nickname: MediumBoldTextView
    get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tv_nickname) } as MediumBoldTextView

val Fragment.tv_nickname: MediumBoldTextView
    get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tv_nickname) } as MediumBoldTextView

/**
 * The ViewFinder variants below use the same ids as the Activity and Fragment ones, so both paths
 * resolve the same views.
 */
val ViewFinder.iv_avatar: ImageView
    get() = findView(this, viewId = R.id.iv_avatar) as ImageView

val ViewFinder.tv_content: TextView
    get() = findView(this, viewId = R.id.tv_content) as TextView

/**
 * There is no backing field, so each access calls findView again.
 */
val ViewFinder.tv_date_time: TextView
    get() = findView(this, viewId = R.id.tv_date_time) as TextView

val ViewFinder.tv_nickname: MediumBoldTextView
    get() = findView(this, viewId = R.id.tv_nickname) as MediumBoldTextView
