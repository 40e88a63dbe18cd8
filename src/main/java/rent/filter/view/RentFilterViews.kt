package rent.filter.view

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.homemodule.R

/**
 * 租金筛选view
 *
 */
fun Activity.findEtRentMax(): EditText? = (this as ViewFinder).let { it.findView<EditText?>(it, R.id.etRentMax) }
fun Fragment.findEtRentMax(): EditText? = (this as ViewFinder).let { it.findView<EditText?>(it, R.id.etRentMax) }
fun Activity.findEtRentMin(): EditText? = (this as ViewFinder).let { it.findView<EditText?>(it, R.id.etRentMin) }
fun Fragment.findEtRentMin(): EditText? = (this as ViewFinder).let { it.findView<EditText?>(it, R.id.etRentMin) }
fun Activity.findRvRentList(): NoScrollRecyclerView? = (this as ViewFinder).let { it.findView<NoScrollRecyclerView?>(it, R.id.rvRentList) }
fun Fragment.findRvRentList(): NoScrollRecyclerView? = (this as ViewFinder).let { it.findView<NoScrollRecyclerView?>(it, R.id.rvRentList) }
fun Activity.findRvSpecialTags(): NoScrollRecyclerView? = (this as ViewFinder).let { it.findView<NoScrollRecyclerView?>(it, R.id.rvSpecialTags) }
fun Fragment.findRvSpecialTags(): NoScrollRecyclerView? = (this as ViewFinder).let { it.findView<NoScrollRecyclerView?>(it, R.id.rvSpecialTags) }
fun Activity.findTvClear(): BltTextView? = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.tvClear) }
fun Fragment.findTvClear(): BltTextView? = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.tvClear) }
fun Activity.findTvConfirm(): BltTextView? = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.tvConfirm) }
fun Fragment.findTvConfirm(): BltTextView? = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.tvConfirm) }
fun Activity.findTvRentInterval(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvRentInterval) }
fun Fragment.findTvRentInterval(): TextView? = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvRentInterval) }
fun Activity.findTvRentTitle(): MediumBoldTextView? = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tvRentTitle) }
fun Fragment.findTvRentTitle(): MediumBoldTextView? = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tvRentTitle) }
fun Activity.findTvSpecialTagsTitle(): MediumBoldTextView? = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tvSpecialTagsTitle) }
fun Fragment.findTvSpecialTagsTitle(): MediumBoldTextView? = (this as ViewFinder).let { it.findView<MediumBoldTextView?>(it, R.id.tvSpecialTagsTitle) }

fun ViewFinder.findEtRentMax(): EditText? = findView(this, R.id.etRentMax) as EditText?
fun ViewFinder.findEtRentMin(): EditText? = findView(this, R.id.etRentMin) as EditText?
fun ViewFinder.findRvRentList(): NoScrollRecyclerView? = findView(this, R.id.rvRentList) as NoScrollRecyclerView?
fun ViewFinder.findRvSpecialTags(): NoScrollRecyclerView? = findView(this, R.id.rvSpecialTags) as NoScrollRecyclerView?
fun ViewFinder.findTvClear(): BltTextView? = findView(this, R.id.tvClear) as BltTextView?
fun ViewFinder.findTvConfirm(): BltTextView? = findView(this, R.id.tvConfirm) as BltTextView?
fun ViewFinder.findTvRentInterval(): TextView? = findView(this, R.id.tvRentInterval) as TextView?
fun ViewFinder.findTvRentTitle(): MediumBoldTextView? = findView(this, R.id.tvRentTitle) as MediumBoldTextView?
fun ViewFinder.findTvSpecialTagsTitle(): MediumBoldTextView? = findView(this, R.id.tvSpecialTagsTitle) as MediumBoldTextView?
