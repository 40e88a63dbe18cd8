package app.clues.views

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

/**
 * Each lookup casts the receiver to ViewFinder and the result to the widget type, so a host that
 * does not implement ViewFinder, or a layout whose id holds another widget type, fails with
 * ClassCastException at the call site.
 */
internal inline fun Activity.findPhoneNumText() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_phone_num) }
/**
 * The Fragment variant behaves like the Activity one: the Fragment itself must implement
 * ViewFinder, and the lookup passes the same object as both finder and owner.
 */
internal inline fun Fragment.findPhoneNumText() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_phone_num) }
/**
 * When the caller already holds a ViewFinder, no cast of the receiver is needed; only the result
 * cast to TextView can fail.
 */
internal inline fun ViewFinder.findPhoneNumText() = findView(this, R.id.tv_phone_num) as TextView

internal inline fun Activity.findRemarksText() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_remarks) }
internal inline fun Fragment.findRemarksText() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_remarks) }
internal inline fun ViewFinder.findRemarksText() = findView(this, R.id.tv_remarks) as TextView

/**
 * The divider is returned as a plain View with no cast, so any widget type under this id is
 * accepted.
 */
internal inline fun Activity.findDivider(): View = (this as ViewFinder).let { it.findView(it, R.id.divider) }
internal inline fun Fragment.findDivider(): View = (this as ViewFinder).let { it.findView(it, R.id.divider) }
internal inline fun ViewFinder.findDivider(): View = findView(this, R.id.divider)

internal inline fun Activity.findCallIcon() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.iv_call) }
internal inline fun Fragment.findCallIcon() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.iv_call) }
internal inline fun ViewFinder.findCallIcon() = findView(this, R.id.iv_call) as ImageView

internal inline fun Activity.findHeaderIcon() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.iv_header) }
internal inline fun Fragment.findHeaderIcon() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.iv_header) }
internal inline fun ViewFinder.findHeaderIcon() = findView(this, R.id.iv_header) as ImageView

/**
 * The area and backup labels are cast to BltTextView rather than TextView, so the layout must use
 * that widget under these ids or the cast throws.
 */
internal inline fun Activity.findAreaText() = (this as ViewFinder).let { it.findView<BltTextView>(it, R.id.tv_area) }
internal inline fun Fragment.findAreaText() = (this as ViewFinder).let { it.findView<BltTextView>(it, R.id.tv_area) }
internal inline fun ViewFinder.findAreaText() = findView(this, R.id.tv_area) as BltTextView

internal inline fun Activity.findBackupText() = (this as ViewFinder).let { it.findView<BltTextView>(it, R.id.tv_backup) }
internal inline fun Fragment.findBackupText() = (this as ViewFinder).let { it.findView<BltTextView>(it, R.id.tv_backup) }
internal inline fun ViewFinder.findBackupText() = findView(this, R.id.tv_backup) as BltTextView

internal inline fun Activity.findContactStatusText() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_contact_status) }
internal inline fun Fragment.findContactStatusText() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_contact_status) }
internal inline fun ViewFinder.findContactStatusText() = findView(this, R.id.tv_contact_status) as TextView

/**
 * All three variants resolve the same id, so an Activity, a Fragment or a ViewFinder gets the same
 * view type for the same layout.
 */
internal inline fun Activity.findLatestClueDateText() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_date_latest_clue) }
internal inline fun Fragment.findLatestClueDateText() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_date_latest_clue) }
internal inline fun ViewFinder.findLatestClueDateText() = findView(this, R.id.tv_date_latest_clue) as TextView

internal inline fun Activity.findFailTimeText() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_fail_time) }
internal inline fun Fragment.findFailTimeText() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tv_fail_time) }
internal inline fun ViewFinder.findFailTimeText() = findView(this, R.id.tv_fail_time) as TextView
