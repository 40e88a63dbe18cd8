package app.viewbind.dialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.elvalio.baseui.widget.AlignFlexibleTextView
import com.elvalio.baseui.widget.RoundedImageView
import com.gardevik.tourists.R

/**
 * The type parameter only casts the result, so a layout that uses another widget class for this id
 * fails with ClassCastException at the call.
 */
fun View.findBaseuiDialogIvCover() = findViewById<RoundedImageView>(R.id.baseui_dialog_iv_cover)

fun View.findBaseuiDialogTvCancel() = findViewById<TextView>(R.id.baseui_dialog_tv_cancel)

fun View.findBaseuiDialogTvConfirm() = findViewById<TextView>(R.id.baseui_dialog_tv_confirm)

/**
 * Typed as AlignFlexibleTextView, so the message view in the layout must be that class or a
 * subclass.
 */
fun View.findBaseuiDialogTvMessage() = findViewById<AlignFlexibleTextView>(R.id.baseui_dialog_tv_message)

fun View.findBaseuiDialogTvNature() = findViewById<TextView>(R.id.baseui_dialog_tv_nature)

fun View.findBaseuiDialogTvTitle() = findViewById<TextView>(R.id.baseui_dialog_tv_title)

/**
 * Like every lookup here, this searches the receiver and its descendants, so call it on the
 * dialog's root view.
 */
fun View.findLlDoubleButtons() = findViewById<LinearLayout>(R.id.ll_double_buttons)

fun View.findTvSubTitle() = findViewById<TextView>(R.id.tv_sub_title)
