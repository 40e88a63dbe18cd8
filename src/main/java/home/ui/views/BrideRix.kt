package home.ui.views

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * These accessors resolve ids from the home module's R class. The same ViewFinder lookup and
 * nullable cast apply: a host that is not a ViewFinder throws, a missing view yields null. The
 * avatar and tips views are typed as plain ImageView and TextView, so any subclass placed under
 * those ids still passes the cast.
 */
fun Activity.getBltTvCall() = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.blt_tv_call) }

fun Fragment.getBltTvCall() = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.blt_tv_call) }

fun ViewFinder.getBltTvCall() = findView(this, R.id.blt_tv_call) as BltTextView?

fun Activity.getIvAvatar() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_avatar) }

fun Fragment.getIvAvatar() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_avatar) }

fun ViewFinder.getIvAvatar() = findView(this, R.id.iv_avatar) as ImageView?

fun Activity.getTvLandlordName() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_landlord_name) }

fun Fragment.getTvLandlordName() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_landlord_name) }

fun ViewFinder.getTvLandlordName() = findView(this, R.id.tv_landlord_name) as TextView?

fun Activity.getTvTips() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_tips) }

fun Fragment.getTvTips() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_tips) }

fun ViewFinder.getTvTips() = findView(this, R.id.tv_tips) as TextView?
