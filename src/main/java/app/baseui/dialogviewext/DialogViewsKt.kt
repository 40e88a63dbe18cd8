package app.baseui.dialogviewext

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.elvalio.baseui.widget.AlignFlexibleTextView
import com.elvalio.baseui.widget.RoundedImageView
import com.gardevik.tourists.R

/**
 * Every helper here casts the receiver to ViewFinder first, so the host must implement it or the
 * call throws ClassCastException before any lookup happens. The nullable cast turns a missing view
 * into null, but a view of another type under the same id still throws. These ids resolve through
 * the tourists module's R class, so the same names under another module's R can point elsewhere.
 */
fun Activity.getBaseuiDialogIvCover() = (this as ViewFinder).findView(this, R.id.baseui_dialog_iv_cover) as RoundedImageView?
fun Fragment.getBaseuiDialogIvCover() = (this as ViewFinder).findView(this, R.id.baseui_dialog_iv_cover) as RoundedImageView?

fun Activity.getBaseuiDialogTvCancel() = (this as ViewFinder).findView(this, R.id.baseui_dialog_tv_cancel) as TextView?
fun Fragment.getBaseuiDialogTvCancel() = (this as ViewFinder).findView(this, R.id.baseui_dialog_tv_cancel) as TextView?

fun Activity.getBaseuiDialogTvConfirm() = (this as ViewFinder).findView(this, R.id.baseui_dialog_tv_confirm) as TextView?
fun Fragment.getBaseuiDialogTvConfirm() = (this as ViewFinder).findView(this, R.id.baseui_dialog_tv_confirm) as TextView?

fun Activity.getBaseuiDialogTvMessage() = (this as ViewFinder).findView(this, R.id.baseui_dialog_tv_message) as AlignFlexibleTextView?
fun Fragment.getBaseuiDialogTvMessage() = (this as ViewFinder).findView(this, R.id.baseui_dialog_tv_message) as AlignFlexibleTextView?

fun Activity.getBaseuiDialogTvNature() = (this as ViewFinder).findView(this, R.id.baseui_dialog_tv_nature) as TextView?
fun Fragment.getBaseuiDialogTvNature() = (this as ViewFinder).findView(this, R.id.baseui_dialog_tv_nature) as TextView?

fun Activity.getBaseuiDialogTvTitle() = (this as ViewFinder).findView(this, R.id.baseui_dialog_tv_title) as TextView?
fun Fragment.getBaseuiDialogTvTitle() = (this as ViewFinder).findView(this, R.id.baseui_dialog_tv_title) as TextView?

fun Activity.getLlDoubleButtons() = (this as ViewFinder).findView(this, R.id.ll_double_buttons) as LinearLayout?
fun Fragment.getLlDoubleButtons() = (this as ViewFinder).findView(this, R.id.ll_double_buttons) as LinearLayout?

fun Activity.getTvSubTitle() = (this as ViewFinder).findView(this, R.id.tv_sub_title) as TextView?
fun Fragment.getTvSubTitle() = (this as ViewFinder).findView(this, R.id.tv_sub_title) as TextView?

/*
 * 页面的ViewFinder扩展
 * */
val ViewFinder.baseui_dialog_iv_cover: RoundedImageView?
    get() = findView(this, R.id.baseui_dialog_iv_cover) as RoundedImageView?

val ViewFinder.baseui_dialog_tv_cancel: TextView?
    get() = findView(this, R.id.baseui_dialog_tv_cancel) as TextView?

val ViewFinder.baseui_dialog_tv_confirm: TextView?
    get() = findView(this, R.id.baseui_dialog_tv_confirm) as TextView?

val ViewFinder.baseui_dialog_tv_message: AlignFlexibleTextView?
    get() = findView(this, R.id.baseui_dialog_tv_message) as AlignFlexibleTextView?

val ViewFinder.baseui_dialog_tv_nature: TextView?
    get() = findView(this, R.id.baseui_dialog_tv_nature) as TextView?

val ViewFinder.baseui_dialog_tv_title: TextView?
    get() = findView(this, R.id.baseui_dialog_tv_title) as TextView?

val ViewFinder.ll_double_buttons: LinearLayout?
    get() = findView(this, R.id.ll_double_buttons) as LinearLayout?

val ViewFinder.tv_sub_title: TextView?
    get() = findView(this, R.id.tv_sub_title) as TextView?
