package app.userprofile.views

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R

// Activity and Fragment receivers are expected to implement ViewFinder.

fun Activity.findCloseIcon(): ImageView? = (this as ViewFinder).let { it.findView(it, R.id.ivClose) as ImageView? }
/**
 * The Fragment must implement ViewFinder, otherwise the cast throws before any lookup happens.
 */
fun Fragment.findCloseIcon(): ImageView? = (this as ViewFinder).let { it.findView(it, R.id.ivClose) as ImageView? }
/**
 * Resolves ids from com.gardevik.user.R, so these ids must exist in that module's resources.
 */
fun ViewFinder.findCloseIcon(): ImageView? = findView(this, R.id.ivClose) as ImageView?

fun Activity.findOnlineLayout(): BLLinearLayout? = (this as ViewFinder).let { it.findView(it, R.id.llOnline) as BLLinearLayout? }
fun Fragment.findOnlineLayout(): BLLinearLayout? = (this as ViewFinder).let { it.findView(it, R.id.llOnline) as BLLinearLayout? }
/**
 * The cast requires llOnline to be a BLLinearLayout; a plain LinearLayout in the layout would
 * throw.
 */
fun ViewFinder.findOnlineLayout(): BLLinearLayout? = findView(this, R.id.llOnline) as BLLinearLayout?

fun Activity.findPhoneLayout(): BLLinearLayout? = (this as ViewFinder).let { it.findView(it, R.id.llPhone) as BLLinearLayout? }
fun Fragment.findPhoneLayout(): BLLinearLayout? = (this as ViewFinder).let { it.findView(it, R.id.llPhone) as BLLinearLayout? }
fun ViewFinder.findPhoneLayout(): BLLinearLayout? = findView(this, R.id.llPhone) as BLLinearLayout?

fun Activity.findTitleText(): MediumBoldTextView? = (this as ViewFinder).let { it.findView(it, R.id.tvTitle) as MediumBoldTextView? }
/**
 * Casting to MediumBoldTextView? fails if tvTitle is declared as an ordinary TextView.
 */
fun Fragment.findTitleText(): MediumBoldTextView? = (this as ViewFinder).let { it.findView(it, R.id.tvTitle) as MediumBoldTextView? }
fun ViewFinder.findTitleText(): MediumBoldTextView? = findView(this, R.id.tvTitle) as MediumBoldTextView?
