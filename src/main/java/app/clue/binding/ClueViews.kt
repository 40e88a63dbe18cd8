package app.clue.binding

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R
import app.view.host.ViewFinder

// Activity and Fragment hosts are expected to implement ViewFinder; the cast fails otherwise.

fun Activity.getTvDateLatestClue(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_date_latest_clue) as TextView }

/**
 * Same lookup as the Activity overload; the Fragment itself must implement ViewFinder, and the
 * cast throws ClassCastException if it does not.
 */
fun Fragment.getTvDateLatestClue(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_date_latest_clue) as TextView }

/**
 * Hosts that already implement ViewFinder call this overload directly and skip the cast. The
 * receiver is passed both as the finder and as the first argument.
 */
fun ViewFinder.getTvDateLatestClue(): TextView = findView(this, R.id.tv_date_latest_clue) as TextView

/**
 * Each id below gets three entry points, for an Activity, a Fragment and a ViewFinder. All three
 * resolve the same id and apply the same cast, so a type change in the layout must be mirrored in
 * every one of them.
 */
fun Activity.getTvFailTime(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_fail_time) as TextView }

fun Fragment.getTvFailTime(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_fail_time) as TextView }

fun ViewFinder.getTvFailTime(): TextView = findView(this, R.id.tv_fail_time) as TextView

fun Activity.getTvPhoneNum(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_phone_num) as TextView }

fun Fragment.getTvPhoneNum(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_phone_num) as TextView }

fun ViewFinder.getTvPhoneNum(): TextView = findView(this, R.id.tv_phone_num) as TextView

fun Activity.getTvRemarks(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_remarks) as TextView }

fun Fragment.getTvRemarks(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_remarks) as TextView }

fun ViewFinder.getTvRemarks(): TextView = findView(this, R.id.tv_remarks) as TextView

fun Activity.getTvRobTag(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_rob_tag) as TextView }

fun Fragment.getTvRobTag(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_rob_tag) as TextView }

fun ViewFinder.getTvRobTag(): TextView = findView(this, R.id.tv_rob_tag) as TextView

fun Activity.getTvRobTime(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_rob_time) as TextView }

fun Fragment.getTvRobTime(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_rob_time) as TextView }

fun ViewFinder.getTvRobTime(): TextView = findView(this, R.id.tv_rob_time) as TextView

/**
 * This one has no cast because findView's result is used as a plain View. Any widget type placed
 * under this id is therefore accepted.
 */
fun Activity.getDivider(): View = (this as ViewFinder).let { it.findView(it, R.id.divider) }

fun Fragment.getDivider(): View = (this as ViewFinder).let { it.findView(it, R.id.divider) }

fun ViewFinder.getDivider(): View = findView(this, R.id.divider)

/**
 * The result is cast with "as", not "as?". A view with this id that is not a FrameLayout throws
 * ClassCastException here rather than returning null.
 */
fun Activity.getFlTag(): FrameLayout = (this as ViewFinder).let { it.findView(it, R.id.fl_tag) as FrameLayout }

fun Fragment.getFlTag(): FrameLayout = (this as ViewFinder).let { it.findView(it, R.id.fl_tag) as FrameLayout }

fun ViewFinder.getFlTag(): FrameLayout = findView(this, R.id.fl_tag) as FrameLayout

fun Activity.getIvCall(): ImageView = (this as ViewFinder).let { it.findView(it, R.id.iv_call) as ImageView }

fun Fragment.getIvCall(): ImageView = (this as ViewFinder).let { it.findView(it, R.id.iv_call) as ImageView }

fun ViewFinder.getIvCall(): ImageView = findView(this, R.id.iv_call) as ImageView

fun Activity.getIvHeader(): ImageView = (this as ViewFinder).let { it.findView(it, R.id.iv_header) as ImageView }

fun Fragment.getIvHeader(): ImageView = (this as ViewFinder).let { it.findView(it, R.id.iv_header) as ImageView }

fun ViewFinder.getIvHeader(): ImageView = findView(this, R.id.iv_header) as ImageView

fun Activity.getIvRedPoint(): ImageView = (this as ViewFinder).let { it.findView(it, R.id.iv_red_point) as ImageView }

fun Fragment.getIvRedPoint(): ImageView = (this as ViewFinder).let { it.findView(it, R.id.iv_red_point) as ImageView }

fun ViewFinder.getIvRedPoint(): ImageView = findView(this, R.id.iv_red_point) as ImageView

/**
 * The numeric part of this id is part of the resource name as generated in R and is kept as it
 * stands.
 */
fun Activity.getTv58Tag(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_58_tag) as TextView }

fun Fragment.getTv58Tag(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_58_tag) as TextView }

fun ViewFinder.getTv58Tag(): TextView = findView(this, R.id.tv_58_tag) as TextView

/**
 * These ids resolve to BltTextView, not to a plain TextView. The layout must declare exactly that
 * widget class, or the cast throws.
 */
fun Activity.getTvArea(): BltTextView = (this as ViewFinder).let { it.findView(it, R.id.tv_area) as BltTextView }

fun Fragment.getTvArea(): BltTextView = (this as ViewFinder).let { it.findView(it, R.id.tv_area) as BltTextView }

fun ViewFinder.getTvArea(): BltTextView = findView(this, R.id.tv_area) as BltTextView

fun Activity.getTvBackup(): BltTextView = (this as ViewFinder).let { it.findView(it, R.id.tv_backup) as BltTextView }

fun Fragment.getTvBackup(): BltTextView = (this as ViewFinder).let { it.findView(it, R.id.tv_backup) as BltTextView }

fun ViewFinder.getTvBackup(): BltTextView = findView(this, R.id.tv_backup) as BltTextView

fun Activity.getTvContactStatus(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_contact_status) as TextView }

fun Fragment.getTvContactStatus(): TextView = (this as ViewFinder).let { it.findView(it, R.id.tv_contact_status) as TextView }

fun ViewFinder.getTvContactStatus(): TextView = findView(this, R.id.tv_contact_status) as TextView
