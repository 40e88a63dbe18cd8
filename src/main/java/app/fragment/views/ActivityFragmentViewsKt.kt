package app.fragment.views

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.elvalio.baseui.widget.RoundedImageView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

// Activity and Fragment hosts are expected to implement ViewFinder, which looks the views up.
fun Activity.getIvCheck():ImageView? = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.ivCheck) }

fun Activity.getTvRent():TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvRent) }

fun Activity.getTvTitle():MediumBoldTextView? = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tvTitle) }

fun ViewFinder.getIvCheck():ImageView? = findView(this, R.id.ivCheck) as ImageView?

fun ViewFinder.getTvTitle():MediumBoldTextView? = findView(this, R.id.tvTitle) as MediumBoldTextView?

fun ViewFinder.getTvCommission():TextView? = findView(this, R.id.tvCommission) as TextView?

fun ViewFinder.getTvRent():TextView? = findView(this, R.id.tvRent) as TextView?

fun ViewFinder.getIvImage():RoundedImageView? = findView(this, R.id.ivImage) as RoundedImageView?

fun Activity.getTvCommission():TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvCommission) }

fun Activity.getIvImage():RoundedImageView? = (this as ViewFinder).let { it.findView<RoundedImageView?>(it, R.id.ivImage) }

fun Fragment.getIvCheck():ImageView? = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.ivCheck) }

fun Fragment.getIvImage():RoundedImageView? = (this as ViewFinder).let { it.findView<RoundedImageView?>(it, R.id.ivImage) }

fun Fragment.getTvCommission():TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvCommission) }

fun Fragment.getTvRent():TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvRent) }

fun Fragment.getTvTitle():MediumBoldTextView? = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tvTitle) }
