package app.ui.chatmessage

import android.app.Activity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.host.ViewFinder

import com.gardevik.base.R

import io.rong.imkit.widget.AsyncImageView
import io.rong.imkit.widget.ProviderContainerView

// Activity and Fragment hosts are cast to ViewFinder, so they must implement it.

val Activity.rcReadReceiptRequest: TextView
    get() = with(this as ViewFinder) { findView(R.id.rc_read_receipt_request) }
/**
 * Every Fragment getter casts the fragment itself to ViewFinder. A fragment that lacks it fails
 * with ClassCastException on first access.
 */
val Fragment.rcReadReceiptRequest: TextView
    get() = with(this as ViewFinder) { findView(R.id.rc_read_receipt_request) }
val ViewFinder.rcReadReceiptRequest: TextView
    get() = findView(R.id.rc_read_receipt_request)

val Activity.rcReadReceiptStatus: TextView
    get() = with(this as ViewFinder) { findView(R.id.rc_read_receipt_status) }
val Fragment.rcReadReceiptStatus: TextView
    get() = with(this as ViewFinder) { findView(R.id.rc_read_receipt_status) }
val ViewFinder.rcReadReceiptStatus: TextView
    get() = findView(R.id.rc_read_receipt_status)

/**
 * rcRight and rcLeft share the AsyncImageView type. Swapping their ids compiles fine but binds the
 * wrong side's image.
 */
val Activity.rcRight: AsyncImageView
    get() = with(this as ViewFinder) { findView(R.id.rc_right) }
val Fragment.rcRight: AsyncImageView
    get() = with(this as ViewFinder) { findView(R.id.rc_right) }
val ViewFinder.rcRight: AsyncImageView
    get() = findView(R.id.rc_right)

val Activity.rcSentStatus: TextView
    get() = with(this as ViewFinder) { findView(R.id.rc_sent_status) }
val Fragment.rcSentStatus: TextView
    get() = with(this as ViewFinder) { findView(R.id.rc_sent_status) }
val ViewFinder.rcSentStatus: TextView
    get() = findView(R.id.rc_sent_status)

val Activity.rcTime: TextView
    get() = with(this as ViewFinder) { findView(R.id.rc_time) }
val Fragment.rcTime: TextView
    get() = with(this as ViewFinder) { findView(R.id.rc_time) }
val ViewFinder.rcTime: TextView
    get() = findView(R.id.rc_time)

val Activity.rcTitle: TextView
    get() = with(this as ViewFinder) { findView(R.id.rc_title) }
val Fragment.rcTitle: TextView
    get() = with(this as ViewFinder) { findView(R.id.rc_title) }
val ViewFinder.rcTitle: TextView
    get() = findView(R.id.rc_title)

val Activity.rcWarning: ImageView
    get() = with(this as ViewFinder) { findView(R.id.rc_warning) }
val Fragment.rcWarning: ImageView
    get() = with(this as ViewFinder) { findView(R.id.rc_warning) }
val ViewFinder.rcWarning: ImageView
    get() = findView(R.id.rc_warning)

val Activity.llMessageCheck: LinearLayout
    get() = with(this as ViewFinder) { findView(R.id.ll_message_check) }
val Fragment.llMessageCheck: LinearLayout
    get() = with(this as ViewFinder) { findView(R.id.ll_message_check) }
val ViewFinder.llMessageCheck: LinearLayout
    get() = findView(R.id.ll_message_check)

/**
 * This CheckBox sits under llMessageCheck. Both getters resolve independently from the host, not
 * from each other.
 */
val Activity.messageCheck: CheckBox
    get() = with(this as ViewFinder) { findView(R.id.message_check) }
val Fragment.messageCheck: CheckBox
    get() = with(this as ViewFinder) { findView(R.id.message_check) }
val ViewFinder.messageCheck: CheckBox
    get() = findView(R.id.message_check)

/**
 * ProviderContainerView comes from io.rong.imkit. The layout element must be that class, or the
 * typed lookup will not match.
 */
val Activity.rcContent: ProviderContainerView
    get() = with(this as ViewFinder) { findView(R.id.rc_content) }
val Fragment.rcContent: ProviderContainerView
    get() = with(this as ViewFinder) { findView(R.id.rc_content) }
val ViewFinder.rcContent: ProviderContainerView
    get() = findView(R.id.rc_content)

/**
 * rcLayout and rcLayoutItemMessage are separate ids. Keep the LinearLayout type in step with the
 * XML.
 */
val Activity.rcLayout: LinearLayout
    get() = with(this as ViewFinder) { findView(R.id.rc_layout) }
val Fragment.rcLayout: LinearLayout
    get() = with(this as ViewFinder) { findView(R.id.rc_layout) }
val ViewFinder.rcLayout: LinearLayout
    get() = findView(R.id.rc_layout)

/**
 * The declared RelativeLayout must match the root of the item layout. Changing the XML container
 * type requires changing this type too.
 */
val Activity.rcLayoutItemMessage: RelativeLayout
    get() = with(this as ViewFinder) { findView(R.id.rc_layout_item_message) }
val Fragment.rcLayoutItemMessage: RelativeLayout
    get() = with(this as ViewFinder) { findView(R.id.rc_layout_item_message) }
val ViewFinder.rcLayoutItemMessage: RelativeLayout
    get() = findView(R.id.rc_layout_item_message)

/**
 * This is the left counterpart of rcRight. It keeps the same declared type, so both can be handled
 * by shared code.
 */
val Activity.rcLeft: AsyncImageView
    get() = with(this as ViewFinder) { findView(R.id.rc_left) }
val Fragment.rcLeft: AsyncImageView
    get() = with(this as ViewFinder) { findView(R.id.rc_left) }
val ViewFinder.rcLeft: AsyncImageView
    get() = findView(R.id.rc_left)

/**
 * The declared ProgressBar type is passed to findView as its expected type.
 */
val Activity.rcProgress: ProgressBar
    get() = with(this as ViewFinder) { findView(R.id.rc_progress) }
val Fragment.rcProgress: ProgressBar
    get() = with(this as ViewFinder) { findView(R.id.rc_progress) }
val ViewFinder.rcProgress: ProgressBar
    get() = findView(R.id.rc_progress)

/**
 * rcReadReceipt, rcReadReceiptRequest and rcReadReceiptStatus map to three distinct ids. Do not
 * merge them.
 */
val Activity.rcReadReceipt: TextView
    get() = with(this as ViewFinder) { findView(R.id.rc_read_receipt) }
val Fragment.rcReadReceipt: TextView
    get() = with(this as ViewFinder) { findView(R.id.rc_read_receipt) }
val ViewFinder.rcReadReceipt: TextView
    get() = findView(R.id.rc_read_receipt)
