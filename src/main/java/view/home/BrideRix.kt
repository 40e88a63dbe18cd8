package view.home

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * The cast throws ClassCastException if this fragment does not implement ViewFinder; the fragment
 * itself is passed as the lookup host.
 */
fun Fragment.findBtvCheckIn() =
    (this as ViewFinder).findView<BltTextView>(this, R.id.btv_check_in)

/**
 * Same cast rule as the fragment version: the activity must implement ViewFinder or this call
 * throws.
 */
fun Activity.findBtvCheckIn() =
    (this as ViewFinder).findView<BltTextView>(this, R.id.btv_check_in)

/**
 * Type argument must match the layout's view class for R.id.btv_check_in, otherwise the returned
 * view is of the wrong type.
 */
fun ViewFinder.findBtvCheckIn() =
    findView<BltTextView>(this, R.id.btv_check_in)

fun Fragment.findLlDesc() =
    (this as ViewFinder).findView<LinearLayout>(this, R.id.ll_desc)

fun Activity.findLlDesc() =
    (this as ViewFinder).findView<LinearLayout>(this, R.id.ll_desc)

fun ViewFinder.findLlDesc() =
    findView<LinearLayout>(this, R.id.ll_desc)

fun Fragment.findIvBgTop() =
    (this as ViewFinder).findView<ImageView>(this, R.id.ivBgTop)

fun Activity.findIvBgTop() =
    (this as ViewFinder).findView<ImageView>(this, R.id.ivBgTop)

fun ViewFinder.findIvBgTop() =
    findView<ImageView>(this, R.id.ivBgTop)

fun Fragment.findTvTitle() =
    (this as ViewFinder).findView<TextView>(this, R.id.tvTitle)

fun Activity.findTvTitle() =
    (this as ViewFinder).findView<TextView>(this, R.id.tvTitle)

fun ViewFinder.findTvTitle() =
    findView<TextView>(this, R.id.tvTitle)

fun Fragment.findTvSubTitle() =
    (this as ViewFinder).findView<TextView>(this, R.id.tvSubTitle)

fun Activity.findTvSubTitle() =
    (this as ViewFinder).findView<TextView>(this, R.id.tvSubTitle)

fun ViewFinder.findTvSubTitle() =
    findView<TextView>(this, R.id.tvSubTitle)
