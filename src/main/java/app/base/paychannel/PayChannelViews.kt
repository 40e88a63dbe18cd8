package app.base.paychannel

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.R
import com.gardevik.base.widget.BltTextView

/**
 * Throws ClassCastException unless the Activity implements ViewFinder. The return type is not
 * checked against the layout, so the view with this id must really be a LinearLayout.
 */
fun Activity.getLlPayChannel(): LinearLayout = (this as ViewFinder).findView(this, R.id.ll_pay_channel)

fun Fragment.getLlPayChannel(): LinearLayout = (this as ViewFinder).findView(this, R.id.ll_pay_channel)

fun Activity.getRlPayChannel(): RecyclerView = (this as ViewFinder).findView(this, R.id.rl_pay_channel)

fun Fragment.getRlPayChannel(): RecyclerView = (this as ViewFinder).findView(this, R.id.rl_pay_channel)

/**
 * The lookup goes by id only, so tv_pay must be a BltTextView from com.gardevik.base.widget in this
 * host's layout.
 */
fun Activity.getTvPay(): BltTextView = (this as ViewFinder).findView(this, R.id.tv_pay)

fun Fragment.getTvPay(): BltTextView = (this as ViewFinder).findView(this, R.id.tv_pay)

/**
 * These receiver versions let any ViewFinder host reach the same ids without casting.
 */
fun ViewFinder.getLlPayChannel(): LinearLayout = findView(this, R.id.ll_pay_channel)

fun ViewFinder.getRlPayChannel(): RecyclerView = findView(this, R.id.rl_pay_channel)

fun ViewFinder.getTvPay(): BltTextView = findView(this, R.id.tv_pay)
