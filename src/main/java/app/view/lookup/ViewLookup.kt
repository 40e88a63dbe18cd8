package app.view.lookup

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * These lookups cast the receiver to ViewFinder, so calling one on an Activity that does not
 * implement it throws ClassCastException.
 */
fun Activity.findViewLineHor() = (this as ViewFinder).let { it.findView<View>(it, R.id.view_line_hor) }

fun Activity.findViewLineVer() = (this as ViewFinder).let { it.findView<View>(it, R.id.view_line_ver) }

/**
 * ViewFinder variants skip the cast and pass the finder itself as both receiver and host to
 * findView.
 */
fun ViewFinder.findViewLineVer() = this.findView<View>(this, R.id.view_line_ver)

/**
 * Same cast rule as the Activity variants: a Fragment that is not a ViewFinder throws here.
 */
fun Fragment.findViewLineVer() = (this as ViewFinder).let { it.findView<View>(it, R.id.view_line_ver) }

fun ViewFinder.findViewLineHor() = this.findView<View>(this, R.id.view_line_hor)

fun Fragment.findViewLineHor() = (this as ViewFinder).let { it.findView<View>(it, R.id.view_line_hor) }

/**
 * The nullable cast allows a missing view to come back as null, but a view of another type under
 * this id still throws.
 */
fun Activity.findBltTvEmptyConsult() = (this as ViewFinder).let { it.findView(it, R.id.bltTvEmptyConsult) as BltTextView? }

fun Activity.findBltTvEmptyNum() = (this as ViewFinder).let { it.findView(it, R.id.bltTvEmptyNum) as BltTextView? }

fun Activity.findEtFeedback() = (this as ViewFinder).let { it.findView(it, R.id.etFeedback) as EditText? }

fun Activity.findLlEmptyConsult() = (this as ViewFinder).let { it.findView(it, R.id.llEmptyConsult) as LinearLayout? }

fun Activity.findRvQues() = (this as ViewFinder).let { it.findView(it, R.id.rvQues) as RecyclerView? }

fun Activity.findTvCancel() = (this as ViewFinder).let { it.findView(it, R.id.tvCancel) as TextView? }

fun Activity.findTvSubmit() = (this as ViewFinder).let { it.findView(it, R.id.tvSubmit) as TextView? }

fun Activity.findTvContent() = (this as ViewFinder).let { it.findView(it, R.id.tv_content) as TextView? }

fun Activity.findTvTitle() = (this as ViewFinder).let { it.findView(it, R.id.tv_title) as TextView? }

/**
 * Each id has an Activity, Fragment and ViewFinder form, and all three resolve through the same
 * findView call.
 */
fun ViewFinder.findTvTitle() = this.findView(this, R.id.tv_title) as TextView?

fun Fragment.findTvTitle() = (this as ViewFinder).let { it.findView(it, R.id.tv_title) as TextView? }

fun ViewFinder.findBltTvEmptyConsult() = this.findView(this, R.id.bltTvEmptyConsult) as BltTextView?

fun ViewFinder.findBltTvEmptyNum() = this.findView(this, R.id.bltTvEmptyNum) as BltTextView?

fun ViewFinder.findEtFeedback() = this.findView(this, R.id.etFeedback) as EditText?

fun ViewFinder.findLlEmptyConsult() = this.findView(this, R.id.llEmptyConsult) as LinearLayout?

fun ViewFinder.findRvQues() = this.findView(this, R.id.rvQues) as RecyclerView?

fun ViewFinder.findTvCancel() = this.findView(this, R.id.tvCancel) as TextView?

fun ViewFinder.findTvSubmit() = this.findView(this, R.id.tvSubmit) as TextView?

fun ViewFinder.findTvContent() = this.findView(this, R.id.tv_content) as TextView?

fun Fragment.findBltTvEmptyConsult() = (this as ViewFinder).let { it.findView(it, R.id.bltTvEmptyConsult) as BltTextView? }

fun Fragment.findBltTvEmptyNum() = (this as ViewFinder).let { it.findView(it, R.id.bltTvEmptyNum) as BltTextView? }

fun Fragment.findEtFeedback() = (this as ViewFinder).let { it.findView(it, R.id.etFeedback) as EditText? }

fun Fragment.findLlEmptyConsult() = (this as ViewFinder).let { it.findView(it, R.id.llEmptyConsult) as LinearLayout? }

fun Fragment.findRvQues() = (this as ViewFinder).let { it.findView(it, R.id.rvQues) as RecyclerView? }

fun Fragment.findTvCancel() = (this as ViewFinder).let { it.findView(it, R.id.tvCancel) as TextView? }

fun Fragment.findTvSubmit() = (this as ViewFinder).let { it.findView(it, R.id.tvSubmit) as TextView? }

fun Fragment.findTvContent() = (this as ViewFinder).let { it.findView(it, R.id.tv_content) as TextView? }
