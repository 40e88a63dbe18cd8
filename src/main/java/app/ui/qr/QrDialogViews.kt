package app.ui.qr

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.noober.background.view.BLFrameLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import app.view.host.ViewFinder

/**
 * The Activity and Fragment forms cast the receiver to ViewFinder, so calling them on a host that
 * does not implement ViewFinder throws ClassCastException rather than returning null.
 */
fun Activity.getQrFrame(): BLFrameLayout = (this as ViewFinder).findView(this, R.id.flQr)
fun Fragment.getQrFrame(): BLFrameLayout = (this as ViewFinder).findView(this, R.id.flQr)
/**
 * The return type is not nullable, so the layout in use must contain this id with a view of this
 * type.
 */
fun ViewFinder.getQrFrame(): BLFrameLayout = findView(this, R.id.flQr)

fun Activity.getQrImage(): ImageView = (this as ViewFinder).findView(this, R.id.ivQr)
fun Fragment.getQrImage(): ImageView = (this as ViewFinder).findView(this, R.id.ivQr)
fun ViewFinder.getQrImage(): ImageView = findView(this, R.id.ivQr)

/**
 * Cancel and confirm share the BLTextView type, so only the id separates them; swapping the ids
 * swaps the buttons without any type error.
 */
fun Activity.getCancelButton(): com.noober.background.view.BLTextView = (this as ViewFinder).findView(this, R.id.tvCancel)
fun Fragment.getCancelButton(): com.noober.background.view.BLTextView = (this as ViewFinder).findView(this, R.id.tvCancel)
fun ViewFinder.getCancelButton(): com.noober.background.view.BLTextView = findView(this, R.id.tvCancel)

fun Activity.getConfirmButton(): com.noober.background.view.BLTextView = (this as ViewFinder).findView(this, R.id.tvConfirm)
fun Fragment.getConfirmButton(): com.noober.background.view.BLTextView = (this as ViewFinder).findView(this, R.id.tvConfirm)
fun ViewFinder.getConfirmButton(): com.noober.background.view.BLTextView = findView(this, R.id.tvConfirm)

/**
 * The same name exists in app.ui.location returning TextView, so the import decides which id and
 * type a call resolves to.
 */
fun Activity.getTitleText(): MediumBoldTextView = (this as ViewFinder).findView(this, R.id.tvTitle)
fun Fragment.getTitleText(): MediumBoldTextView = (this as ViewFinder).findView(this, R.id.tvTitle)
fun ViewFinder.getTitleText(): MediumBoldTextView = findView(this, R.id.tvTitle)
