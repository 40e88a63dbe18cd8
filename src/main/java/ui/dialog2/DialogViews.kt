package ui.dialog2

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.gardevik.base.R
import com.gardevik.base.widget.MediumBoldTextView

import app.view.host.ViewFinder

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Activity.btnBtnAdd: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.btn_btn_add))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Fragment.btnBtnAdd: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.btn_btn_add))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Activity.tvMessageContent: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tv_message_content))

/**
 *
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val Fragment.tvMessageContent: TextView get() = ((this as ViewFinder).findView<TextView>(this, R.id.tv_message_content))

/**
 *
 * @return MediumBoldTextView
 */
@Suppress("UNCHECKED_CAST")
val Activity.tvMessageTitle: MediumBoldTextView get() = ((this as ViewFinder).findView<MediumBoldTextView>(this, R.id.tv_message_title))

/**
 *
 * @return MediumBoldTextView
 */
@Suppress("UNCHECKED_CAST")
val Fragment.tvMessageTitle: MediumBoldTextView get() = ((this as ViewFinder).findView<MediumBoldTextView>(this, R.id.tv_message_title))

/**
 *
 * @receiver ViewFinder
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.btnBtnAdd: TextView get() = findView(this, R.id.btn_btn_add)

/**
 *
 * @receiver ViewFinder
 * @return TextView
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.tvMessageContent: TextView get() = findView(this, R.id.tv_message_content)

/**
 *
 * @receiver ViewFinder
 * @return MediumBoldTextView
 */
@Suppress("UNCHECKED_CAST")
val ViewFinder.tvMessageTitle: MediumBoldTextView get() = findView(this, R.id.tv_message_title)
