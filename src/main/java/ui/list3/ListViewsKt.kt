package ui.list3

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.tourists.R

/**
 * The receiver is cast to ViewFinder without a check, so a receiver that does not implement it
 * throws ClassCastException. The "as ImageView?" cast still passes null through. The Fragment and
 * ViewFinder variants follow the same rule for every id in this file.
 */
fun Activity.getStatusImage() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_status) }

fun androidx.fragment.app.Fragment.getStatusImage() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_status) }

fun ViewFinder.getStatusImage() = this.findView(this, R.id.iv_status) as ImageView?


fun Activity.getRecyclerView() = (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rv) }

fun androidx.fragment.app.Fragment.getRecyclerView() = (this as ViewFinder).let { it.findView<RecyclerView?>(it, R.id.rv) }

fun ViewFinder.getRecyclerView() = this.findView(this, R.id.rv) as RecyclerView?


fun Activity.getAmountText() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_amount) }

fun androidx.fragment.app.Fragment.getAmountText() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_amount) }

fun ViewFinder.getAmountText() = this.findView(this, R.id.tv_amount) as TextView?


fun Activity.getTitleText() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_title) }

fun androidx.fragment.app.Fragment.getTitleText() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_title) }

fun ViewFinder.getTitleText() = this.findView(this, R.id.tv_title) as TextView?
